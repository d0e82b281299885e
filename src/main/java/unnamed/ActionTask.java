/*
 * Runs an action view's request and stores the result on the view. The request goes through
 * Logger.executeAction with the action's url, id, params and data, and the progress dialog is
 * dismissed afterwards. A failed status is posted to the view's handler as ActionSuccessRunnable.
 * A successful one calls onActionSuccess and marks the view finished directly on the thread
 * running this task. An exception also dismisses the dialog, then posts ActionErrorRunnable, whose
 * Retry button starts the view's action runnable again.
 */
package unnamed;

import cn.zhui.client3213690.view.ActionView;

public final class ActionTask implements Runnable {
    final ActionView view;

    public ActionTask(ActionView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        try {
            ActionView.setResult(this.view, Logger.executeAction(ActionView.getHostActivity(this.view), ActionView.getAction(this.view).url, ActionView.getAction(this.view).id, ActionView.getAction(this.view).params, ActionView.getAction(this.view).data, ActionView.getAction(this.view), false));
            ActionView.getProgressDialog(this.view).dismiss();
            // an unsuccessful status is reported on the UI thread
            if (!ActionView.getResult(this.view).status.success) {
                this.view.handler.post(new ActionSuccessRunnable(this, ActionView.getResult(this.view).status));
                return;
            }
            ActionView.onActionSuccess(this.view);
            ActionView.setFinished(this.view, Boolean.valueOf(true));
        } catch (Exception e) {
            ActionView.getProgressDialog(this.view).dismiss();
            this.view.handler.post(new ActionErrorRunnable(this, e));
        }
    }
}
