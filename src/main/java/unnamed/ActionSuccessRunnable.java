/*
 * ActionTask posts this when a response status reports failure. It shows that status on the action
 * view and then marks the view finished.
 */
package unnamed;

import cn.zhui.client3213690.view.ActionView;

final class ActionSuccessRunnable implements Runnable {
    private ActionTask parent;
    private ResponseStatus result;

    ActionSuccessRunnable(ActionTask parent, ResponseStatus result) {
        this.parent = parent;
        this.result = result;
    }

    @Override
    public final void run() {
        parent.view.showStatus(result);
        ActionView.setFinished(parent.view, Boolean.valueOf(true));
    }
}
