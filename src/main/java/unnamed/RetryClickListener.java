/*
 * Handles the Retry button of the action error dialog. It shows the action view's progress dialog
 * again, then runs the view's action runnable on a new thread rather than on the UI thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.ActionView;

final class RetryClickListener implements DialogInterface.OnClickListener {
    private ActionErrorRunnable parent;

    RetryClickListener(ActionErrorRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionView.getProgressDialog(parent.parent.view).show();
        new Thread(ActionView.getActionRunnable(parent.parent.view)).start();
    }
}
