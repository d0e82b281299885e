package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3213690.main;

/**
 * Shows a content-load failure with the exception message; retry restarts loading, and the other
 * button goes to LoadCancelListener.
 */
public final class LoadErrorRunnable implements Runnable {
    final main activity;
    private Exception error;

    public LoadErrorRunnable(main _activity, Exception _error) {
        activity = _activity;
        error = _error;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(2131165224).setMessage(error.getMessage()).setPositiveButton(2131165223, new LoadRetryListener(this)).setNegativeButton(2131165275, new LoadCancelListener(this)).show();
    }
}
