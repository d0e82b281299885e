package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3213690.UserInfoActivity;

/**
 * Shows a logout confirmation when a login name is present. Otherwise it shows a dialog offering
 * login, register or cancel.
 */
final class UserInfoClickListener
	implements View.OnClickListener
{
	final UserInfoLayout owner;
	private String loginName;
  
	UserInfoClickListener(UserInfoLayout paramUserInfoLayout, UserInfoActivity paramUserInfoActivity, String paramString)
	{
		owner = paramUserInfoLayout;
		loginName = paramString;
	}
  
	public final void onClick(View paramView)
	{
		// An empty login name means no user is logged in. The name must not be null.
		if (!loginName.equals("")) {
			new AlertDialog.Builder(this.owner.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165378).setPositiveButton(2131165221, new LogoutConfirmListener2(this)).setNegativeButton(2131165222, new LogoutCancelListener(this)).show();
		} else {
			new AlertDialog.Builder(this.owner.activity).setIcon(2130837672).setTitle(2131165224).setMessage(this.owner.activity.getString(2131165727)).setPositiveButton(2131165228, new LoginClickListener2(this)).setNeutralButton(2131165267, new RegisterClickListener(this)).setNegativeButton(2131165268, new LoginCancelListener(this)).show();
		}
	}
}
