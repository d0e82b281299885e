package unnamed;

import android.widget.Toast;

/** Shows the server's password login failure message; the screen stays open. */
final class LoginFailedRunnable implements Runnable {
    private LoginTask task;
    private LoginResponse response;

    LoginFailedRunnable(LoginTask task, LoginResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        Toast.makeText(task.owner.owner.activity, response.result.message, Toast.LENGTH_SHORT).show();
    }
}
