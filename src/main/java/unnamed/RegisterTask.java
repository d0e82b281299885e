/*
 * Registers the device automatically in the background, then applies the outcome on the UI thread.
 * doInBackground requests UserRegAuto with the device name and device parameters, and keeps the
 * reply's success flag and message. On success, onPostExecute saves the credentials, marks the app
 * logged in and releases the start-up latch. A refused reply posts RegisterFailRunnable, and no
 * reply at all just releases the latch.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client3213690.MyApplication;
import cn.zhui.client3213690.main;

public final class RegisterTask extends AsyncTask {
    Context context;
    RegisterResponse response;
    private String title;
    private boolean success = false;

    public RegisterTask(Context context) {
        this.context = context;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            Context ctx = context;
            // The request URL is the server base, then "/passport/UserRegAuto.", then the
            // configured extension, then "?DevName=" with the device name, then the device
            // parameter string.
            String url = ServerConfig.getServerUrl(ctx, "") + "/passport/UserRegAuto." + ServerConfig.extension + "?DevName=" + ctx.getString(R.string.dev_name) + ServerConfig.getDeviceParams(ctx);
            response = new RegisterResponse(HttpClient.request(ctx, url, 0, false, true));
            success = response.status.success;
            title = response.status.message;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (success) {
            ServerConfig.loginString = response.loginString;
            String password = response.password;
            // The credentials dialog appears only when the reg_dialog_flag string resource is
            // empty.
            if (context.getString(R.string.reg_dialog_flag).equals("")) {
                new AlertDialog.Builder(context).setIcon(R.drawable.tip).setTitle(title).setMessage(context.getString(R.string.reg_heading) + "：\n\n" + context.getString(R.string.username) + "：" + response.username + "\n" + context.getString(R.string.password) + "：" + password + "\n\n" + context.getString(R.string.reg_advice)).show();
            }
            SharedPreferences.Editor editor = context.getSharedPreferences("login", Context.MODE_PRIVATE).edit();
            editor.putString("loginstr", response.loginString);
            editor.putString("username", response.username);
            editor.putString("password", password);
            // commit() writes the login data before onLoggedIn runs and the latch is counted down,
            // so anything released by the latch sees the saved login.
            editor.commit();
            MyApplication.isLoggedIn = true;
            Logger.log("reg success");
            main.onLoggedIn(context);
            main.getLatch().countDown();
            Logger.debug("ZhuiDebug", "latch.countDown()");
        } else if (response != null) {
            // A refused registration does not count down the latch in this method.
            main.getHandler().post(new RegisterFailRunnable(this));
        } else {
            // no reply at all: the start goes on without a login
            main.getLatch().countDown();
        }
        super.onPostExecute(result);
    }
}
