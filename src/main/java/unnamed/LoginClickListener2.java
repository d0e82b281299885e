/*
 * Dialog button handler that opens LoginActivity with the isExtends extra set to true. It then
 * finishes the user info screen, reached through UserInfoClickListener's layout.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3213690.LoginActivity;

final class LoginClickListener2
	implements DialogInterface.OnClickListener
{
	private UserInfoClickListener owner;
  
	LoginClickListener2(UserInfoClickListener clickListener)
	{
		owner = clickListener;
	}
  
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent();
		intent.setClass(this.owner.owner.activity, LoginActivity.class);
		intent.putExtra("isExtends", true);
		owner.owner.activity.startActivity(intent);
		owner.owner.activity.finish();
	}
}
