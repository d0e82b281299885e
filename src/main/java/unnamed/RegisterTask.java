package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.zhui.client3213690.MyApplication;
import cn.zhui.client3213690.main;

/**
 * Registers an account automatically in the background; on success it saves the credentials to the
 * "login" preferences and counts the shared latch down.
 */
public final class RegisterTask extends AsyncTask {
    Context context;
    RegisterResponse response;
    private String title;
    private boolean success = false;

    public RegisterTask(Context _context) {
        context = _context;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        try {
            Context ctx = context;
            String UserRegUrl = ServerConfig.getServerUrl(ctx, "") + "/passport/UserRegAuto." + ServerConfig.extension + "?DevName=" + ctx.getString(2131165724) + ServerConfig.getDeviceParams(ctx);
            response = new RegisterResponse(HttpClient.request(ctx, UserRegUrl, 0, false, true));
            success = response.status.success;
            title = response.status.message;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any exception leaves success false, and response may still be null.
        return success;
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (success) {
            ServerConfig.loginString = response.loginString;
            String password = response.password;
            if (context.getString(2131165719).equals("")) {
                new AlertDialog.Builder(context).setIcon(2130837672).setTitle(title).setMessage(context.getString(2131165268) + "：\n\n" + context.getString(2131165256) + "：" + response.username + "\n" + context.getString(2131165249) + "：" + password + "\n\n" + context.getString(2131165404)).show();
            }
            SharedPreferences.Editor pref = context.getSharedPreferences("login", 0).edit();
            pref.putString("loginstr", response.loginString);
            pref.putString("username", response.username);
            pref.putString("password", password);
            // commit() writes synchronously before login continues on the UI thread.
            pref.commit();
            MyApplication.isLoggedIn = true;
            Logger.log("reg success");
            main.onLoggedIn(context);
            main.getLatch().countDown();
            Logger.debug("ZhuiDebug", "latch.countDown()");
        } else if (response != null) {
            main.getHandler().post(new RegisterFailRunnable(this));
        } else {
            // no reply at all: the start goes on without a login
            main.getLatch().countDown();
        }
        super.onPostExecute(result);
    }
}
