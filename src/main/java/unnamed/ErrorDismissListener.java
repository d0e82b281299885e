/*
 * Handles the OK button of the action error dialog by finishing the whole host activity of the
 * failed action view, which it reaches through the error runnable's task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.ActionView;

final class ErrorDismissListener implements DialogInterface.OnClickListener {
    private ActionErrorRunnable parent;

    ErrorDismissListener(ActionErrorRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        ActionView.getHostActivity(parent.parent.view).finish();
    }
}
