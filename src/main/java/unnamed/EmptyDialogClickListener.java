/*
 * Dialog button handler that does nothing, so pressing the button only lets the dialog close.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.BaseActivity;

public final class EmptyDialogClickListener implements DialogInterface.OnClickListener
{
    public EmptyDialogClickListener(BaseActivity activity)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
