/*
 * Background job that sends the old and new passwords to the server's UserPswEdit endpoint and
 * posts the server's message back through the activity's handler. On success it clears the stored
 * password and closes the activity. Any exception is posted to the same handler instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3213690.ChangePasswordActivity;

import java.net.URLEncoder;

final class ChangePasswordTask implements Runnable {
    final ChangePasswordClickListener listener;

    ChangePasswordTask(ChangePasswordClickListener listener)
    {
        this.listener = listener;
    }

    public final void run()
    {
        try
        {
            String oldPwd = this.listener.oldPasswordField.getText().toString();
            String newPwd = this.listener.newPasswordField.getText().toString();
            ChangePasswordActivity activity = this.listener.owner.activity;

            // Both passwords are URL-encoded into the query string, and the shared ServerConfig
            // parameters are appended last.
            String url = ServerConfig.getServerUrl(activity, "") + "/passport/UserPswEdit." + ServerConfig.extension + "?OldPassWord=" + URLEncoder.encode(oldPwd) + "&NewPassWord=" + URLEncoder.encode(newPwd) + ServerConfig.getCommonParams(activity);
            PswEditResponse response = new PswEditResponse(HttpClient.request(activity, url, 0, false, true));
            final String tip = response.result.message;
            // The message goes through the handler because this code runs on a worker thread. It
            // is posted whether or not the change succeeded.
            ChangePasswordActivity.getHandler(activity).post(new PasswordMessageRunnable(this, tip));
            if (response.result.success == true)
            {
                SharedPreferences.Editor editor = activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("password", "");
                editor.commit();
                activity.finish();
            }
            return;
        }
        catch (Exception e)
        {
            ChangePasswordActivity.getHandler(this.listener.owner.activity).post(new PasswordErrorRunnable(this, e));
        }
    }
}
