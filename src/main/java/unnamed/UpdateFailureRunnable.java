package unnamed;

/**
 * Says why no update is offered, as the server put it (no newer version).
 */
final class UpdateFailureRunnable implements Runnable {
    private UpdateCheckTask task;
    private UpdateResponse response;

    UpdateFailureRunnable(UpdateCheckTask task, UpdateResponse response) {
        this.task = task;
        this.response = response;
    }

    @Override
    public final void run() {
        ActionLauncher.showError(task.owner.owner.activity, response.status.message, response.status);
    }
}
