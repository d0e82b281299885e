/*
 * Shows the message it was built with as a short toast on the activity reached through the task's
 * listener and that listener's owner.
 */
package unnamed;

import android.widget.Toast;

/** Shows the server's message on a password change. */
final class PasswordMessageRunnable implements Runnable {
    private ChangePasswordTask task;
    private String message;

    PasswordMessageRunnable(ChangePasswordTask task, String message) {
        this.task = task;
        this.message = message;
    }

    @Override
    public final void run() {
        Toast.makeText(task.listener.owner.activity, message, Toast.LENGTH_SHORT).show();
    }
}
