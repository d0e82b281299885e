/*
 * Applies a successful logout on the main thread. It clears the logged-in flag and the stored
 * login string, both in memory and in the login preferences. It then sets result code 10099 with
 * the isFromUserInfo extra, shows a toast, finishes the activity and closes its progress dialog.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import cn.zhui.client3213690.MyApplication;
import cn.zhui.client3213690.OptionListActivity;

final class LogoutSuccessRunnable implements Runnable {

    private LogoutTask task;

    LogoutSuccessRunnable(LogoutTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MyApplication.isLoggedIn = false;
        // the ended login is not sent again, nor taken up at the next start
        ServerConfig.loginString = "";
        // commit writes the cleared string synchronously, before the screen closes.
        task.owner.owner.owner.activity.getSharedPreferences("login", Context.MODE_PRIVATE).edit().putString("loginstr", "").commit();
        Intent intent = new Intent();
        intent.putExtra("isFromUserInfo", task.owner.owner.owner.activity.isFromUserInfo);
        task.owner.owner.owner.activity.setResult(10099, intent);
        Toast.makeText(task.owner.owner.owner.activity, task.owner.owner.owner.activity.getString(R.string.logout_ok), Toast.LENGTH_SHORT).show();
        task.owner.owner.owner.activity.finish();
        OptionListActivity.getProgressDialog(task.owner.owner.owner.activity).dismiss();
    }

}
