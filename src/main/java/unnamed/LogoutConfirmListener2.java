/*
 * Logs the user out when the logout dialog is confirmed. It clears the in-memory login string and
 * flag, and blanks loginstr, username and password in the login preferences. It also resets TSID
 * and haveSend in the app's default preferences, then finishes the screen with result 1.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

final class LogoutConfirmListener2
	implements DialogInterface.OnClickListener
{
	private UserInfoClickListener owner;
  
	LogoutConfirmListener2(UserInfoClickListener owner)
	{
		this.owner = owner;
	}
  
	public final void onClick(DialogInterface dialog, int which)
	{
		ServerConfig.loginString = ""; cn.zhui.client3213690.MyApplication.isLoggedIn = false;
		SharedPreferences.Editor editor = owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
		editor.putString("loginstr", "");
		editor.putString("username", "");
		editor.putString("password", "");
		// commit writes synchronously, so the blanked values are stored before the screen
		// finishes.
		editor.commit();
		owner.owner.activity.setResult(1);
		SharedPreferences preferences = owner.owner.activity.getBaseContext().getSharedPreferences("cn.zhui.client3213690_preferences", Context.MODE_PRIVATE);
		PreferenceWriter writer = new PreferenceWriter(preferences);
		writer.putString("TSID", "");
		writer.putBoolean("haveSend", false);
		owner.owner.activity.finish();
	}
}
