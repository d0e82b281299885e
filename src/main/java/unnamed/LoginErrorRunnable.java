package unnamed;

import android.widget.Toast;

/** A password login that could not be done (no reply): says so. */
final class LoginErrorRunnable implements Runnable {
    private LoginTask task;

    LoginErrorRunnable(LoginTask task, Exception e) {
        this.task = task;
    }

    @Override
    public final void run() {
        Toast.makeText(task.owner.owner.activity, cn.zhui.client3213690.R.string.login_error, Toast.LENGTH_SHORT).show();
    }
}
