/*
 * Background login that sends the credentials to the server's UserLogin endpoint. On success it
 * stores the returned login string in ServerConfig and in the "login" preferences along with the
 * username, marks the application as logged in, and finishes the activity with RESULT_OK. Failures
 * and exceptions are posted to the activity's handler so they reach the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3213690.LoginActivity;

import java.net.URLEncoder;

final class LoginTask implements Runnable {
    final LoginClickListener owner;

    private String password;

    private String username;

    LoginTask(LoginClickListener owner, String username, String password) {
        this.owner = owner;
        this.username = username;
        this.password = password;
    }

    public final void run() {
        try {
            LoginActivity activity = this.owner.owner.activity;
            String usr = this.username;
            String pwd = this.password;
            // Username and password are URL-encoded into the query string, followed by the shared
            // ServerConfig parameters.
            String url = ServerConfig.getServerUrl(activity, "") + "/passport/UserLogin." + ServerConfig.extension + "?u=" + URLEncoder.encode(usr) + "&p=" + URLEncoder.encode(pwd) + ServerConfig.getCommonParams(activity);
            LoginResponse response = new LoginResponse(HttpClient.request(activity, url, 0, false, true));
            if (response.result.success == true) {
                ServerConfig.loginString = response.loginString; cn.zhui.client3213690.MyApplication.isLoggedIn = true;
                SharedPreferences.Editor editor = this.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
                editor.putString("loginstr", response.loginString);
                editor.putString("username", this.username);
                // The stored password is overwritten with the empty string; only the username and
                // the login string are kept.
                editor.putString("password", "");
                editor.commit();
                this.owner.owner.activity.setResult(Activity.RESULT_OK);
                this.owner.owner.activity.finish();
            }
            else
            {
                // The whole response is handed on, so the failure runnable can read its result.
                LoginActivity.getHandler(this.owner.owner.activity).post(new LoginFailedRunnable(this, response));
            }
        }
        catch (Exception e) {
            LoginActivity.getHandler(this.owner.owner.activity).post(new LoginErrorRunnable(this, e));
        }
    }
}
