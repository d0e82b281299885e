package unnamed;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3213690.ChangePasswordActivity;
import cn.zhui.client3213690.ChangeUsernameActivity;
import cn.zhui.client3213690.LoginActivity;
import cn.zhui.client3213690.ManageAccountActivity;
import cn.zhui.client3213690.UserInfoActivity;

final class ManageAccountItemClickListener implements AdapterView.OnItemClickListener
{
    private ManageAccountView owner;

    ManageAccountItemClickListener(ManageAccountView paramManageAccountView, ManageAccountActivity paramManageAccountActivity)
    {
        this.owner = paramManageAccountView;
    }

    public final void onItemClick(AdapterView paramAdapterView, View paramView, int paramInt, long paramLong)
    {
        Intent localIntent = new Intent();
        switch (paramInt)
        {
            case 0:
                localIntent.setClass(this.owner.activity, ChangeUsernameActivity.class);
                break;
            case 1:
                localIntent.setClass(this.owner.activity, ChangePasswordActivity.class);
                break;
            case 2:
                localIntent.setClass(this.owner.activity, LoginActivity.class);
                break;
            case 3:
                localIntent.setClass(this.owner.activity, UserInfoActivity.class);
                break;
        }
        localIntent.putExtra("isExtends", true);
        this.owner.activity.startActivity(localIntent);
    }
}
