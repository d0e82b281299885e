package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3213690.view.ActionView;

/**
 * Shows the action's exception message with retry and dismiss buttons; an exception while building
 * the dialog is swallowed and leaves the view unfinished.
 */
final class ActionErrorRunnable implements Runnable {
    final ActionTask parent;
    private Exception error;

    ActionErrorRunnable(ActionTask _parent, Exception _error) {
        parent = _parent;
        error = _error;
    }

    @Override
    public final void run() {
        try {
            new AlertDialog.Builder(ActionView.getHostActivity(parent.view)).setIcon(2130837672).setTitle(2131165224).setMessage(error.getMessage()).setPositiveButton(2131165223, new RetryClickListener(this)).setNegativeButton(2131165225, new ErrorDismissListener(this)).show();
            ActionView.setFinished(parent.view, Boolean.valueOf(true));
        } catch (Exception e) {
        }
    }
}
