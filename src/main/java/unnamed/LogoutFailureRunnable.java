/*
 * LogoutTask posts this when the logout request reports failure or throws. On the handler's thread
 * it shows the logout_failed toast and then closes the progress dialog.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3213690.OptionListActivity;

final class LogoutFailureRunnable implements Runnable {

    private LogoutTask task;

    LogoutFailureRunnable(LogoutTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(task.owner.owner.owner.activity, task.owner.owner.owner.activity.getString(R.string.logout_failed), Toast.LENGTH_SHORT).show();
        OptionListActivity.getProgressDialog(task.owner.owner.owner.activity).dismiss();
    }
}
