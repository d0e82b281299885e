package unnamed;

import android.app.Activity;

import cn.zhui.client3213690.main;

/**
 * Shows why the automatic registration failed, then lets the start go on without a login.
 */
final class RegisterFailRunnable implements Runnable {
    private RegisterTask task;

    RegisterFailRunnable(RegisterTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        ActionLauncher.showError((Activity) task.context, task.response.status.message, task.response.status);
        main.getLatch().countDown();
    }
}
