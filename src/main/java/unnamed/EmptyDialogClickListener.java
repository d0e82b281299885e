package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.BaseActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener
{
    public EmptyDialogClickListener(BaseActivity paramAuthorityActivity)
    {
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt)
    {
    }
}
