/*
 * Shows a content-load failure as an alert with the exception message. Its Retry button goes to
 * LoadRetryListener and its Exit button goes to LoadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3213690.main;

public final class LoadErrorRunnable implements Runnable {
    final main activity;
    private Exception error;

    public LoadErrorRunnable(main activity, Exception error) {
        this.activity = activity;
        this.error = error;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(activity).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new LoadRetryListener(this)).setNegativeButton(R.string.exit, new LoadCancelListener(this)).show();
    }
}
