package unnamed;

import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener2
	implements DialogInterface.OnClickListener
{
	private UserInfoClickListener owner;
  
	LogoutConfirmListener2(UserInfoClickListener clickListener)
	{
		owner = clickListener;
	}
  
	/**
	 * Clears the login string in memory and in storage along with the saved username and password.
	 * It then returns result 1, resets TSID and haveSend, and closes the screen.
	 */
	public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	{
		ServerConfig.loginString = ""; cn.zhui.client3213690.MyApplication.isLoggedIn = false;
		SharedPreferences.Editor editor = owner.owner.activity.getSharedPreferences("login", 0).edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		editor.commit();
		owner.owner.activity.setResult(1);
		SharedPreferences preferences = owner.owner.activity.getBaseContext().getSharedPreferences("cn.zhui.client3213690_preferences", 0);
		PreferenceWriter writer = new PreferenceWriter(preferences);
		writer.putString("TSID", "");
		writer.putBoolean("haveSend", false);
		owner.owner.activity.finish();
	}
}
