/*
 * Reports a failed update check to the user through ActionLauncher.showError, with the exception's
 * message and no status.
 */
package unnamed;

/**
 * Says the update check could not be made.
 */
final class UpdateErrorRunnable implements Runnable {
    private UpdateCheckTask task;
    private Exception error;

    UpdateErrorRunnable(UpdateCheckTask task, Exception error) {
        this.task = task;
        this.error = error;
    }

    @Override
    public final void run() {
        ActionLauncher.showError(task.owner.owner.activity, error.getMessage(), null);
    }
}
