package unnamed;

import cn.zhui.client3213690.view.ActionView;

/**
 * Shows the non-success status posted by ActionTask, then marks the view finished.
 */
final class ActionSuccessRunnable implements Runnable {
    private ActionTask parent;
    private ResponseStatus result;

    ActionSuccessRunnable(ActionTask _parent, ResponseStatus _result) {
        parent = _parent;
        result = _result;
    }

    @Override
    public final void run() {
        parent.view.showStatus(result);
        ActionView.setFinished(parent.view, Boolean.valueOf(true));
    }
}
