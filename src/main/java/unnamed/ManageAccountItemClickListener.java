/*
 * Opens the account screen that matches the tapped row of the account menu, always passing
 * isExtends=true to it.
 */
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

    ManageAccountItemClickListener(ManageAccountView owner, ManageAccountActivity activity)
    {
        this.owner = owner;
    }

    public final void onItemClick(AdapterView parent, View view, int position, long id)
    {
        Intent intent = new Intent();
        // Positions follow the order of the adapter strings in ManageAccountView: 0 username, 1
        // password, 2 login, 3 user info. For example, tapping the third row opens LoginActivity.
        switch (position)
        {
            case 0:
                intent.setClass(this.owner.activity, ChangeUsernameActivity.class);
                break;
            case 1:
                intent.setClass(this.owner.activity, ChangePasswordActivity.class);
                break;
            case 2:
                intent.setClass(this.owner.activity, LoginActivity.class);
                break;
            case 3:
                intent.setClass(this.owner.activity, UserInfoActivity.class);
                break;
        }
        // Any other position leaves the intent without a target class, and startActivity is still
        // called with it.
        intent.putExtra("isExtends", true);
        this.owner.activity.startActivity(intent);
    }
}
