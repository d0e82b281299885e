package unnamed;

import android.widget.Toast;

/** A password change that could not be done (no reply): says so. */
final class PasswordErrorRunnable implements Runnable {
    private ChangePasswordTask task;

    PasswordErrorRunnable(ChangePasswordTask task, Exception e) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(task.listener.owner.activity, cn.zhui.client3213690.R.string.connect_fail_toast, Toast.LENGTH_SHORT).show();
    }
}
