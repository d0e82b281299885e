/*
 * Picks the dialog to show on click from the login name given at construction. A non-empty name
 * asks whether to log out, wired to LogoutConfirmListener2 and LogoutCancelListener. An empty name
 * offers login, register or a third button, each with its own listener.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3213690.UserInfoActivity;

final class UserInfoClickListener
	implements View.OnClickListener
{
	final UserInfoLayout owner;
	private String loginName;
  
	UserInfoClickListener(UserInfoLayout layout, UserInfoActivity activity, String name)
	{
		owner = layout;
		loginName = name;
	}
  
	public final void onClick(View v)
	{
		// A null name throws NullPointerException here.
		if (!loginName.equals("")) {
			new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(R.string.logout_question).setPositiveButton(R.string.ok, new LogoutConfirmListener2(this)).setNegativeButton(R.string.cancel, new LogoutCancelListener(this)).show();
		} else {
			new AlertDialog.Builder(this.owner.activity).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(this.owner.activity.getString(R.string.login_or_register)).setPositiveButton(R.string.login, new LoginClickListener2(this)).setNeutralButton(R.string.register, new RegisterClickListener(this)).setNegativeButton(R.string.reg_heading, new LoginCancelListener(this)).show();
		}
	}
}
