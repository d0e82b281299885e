/*
 * Dialog button handler that opens RegActivity with the isExtends extra set to true. It then
 * finishes the user info screen, reached through UserInfoClickListener's layout.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3213690.RegActivity;

final class RegisterClickListener
	implements DialogInterface.OnClickListener
{
	private UserInfoClickListener owner;
  
	RegisterClickListener(UserInfoClickListener clickListener)
	{
		owner = clickListener;
	}
  
	public final void onClick(DialogInterface dialog, int which)
	{
		Intent intent = new Intent();
		intent.setClass(this.owner.owner.activity, RegActivity.class);
		intent.putExtra("isExtends", true);
		owner.owner.activity.startActivity(intent);
		owner.owner.activity.finish();
	}
}
