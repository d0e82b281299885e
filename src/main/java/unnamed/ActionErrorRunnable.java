/*
 * Shows an alert with the failed action's exception message, with Retry and OK buttons, on
 * whichever thread it is posted to. It then marks the action view finished as soon as the dialog
 * is shown, without waiting for a button press. Any exception while building or showing the dialog
 * is swallowed.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3213690.view.ActionView;

final class ActionErrorRunnable implements Runnable {
    final ActionTask parent;
    private Exception error;

    ActionErrorRunnable(ActionTask parent, Exception error) {
        this.parent = parent;
        this.error = error;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(ActionView.getHostActivity(parent.view)).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new RetryClickListener(this)).setNegativeButton(R.string.btn_ok, new ErrorDismissListener(this)).show();
            ActionView.setFinished(parent.view, Boolean.valueOf(true));
        } catch (Exception e) {
        }
    }
}
