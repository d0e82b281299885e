/*
 * Posted by EvaluationSubmitTask when a direct submit returns an unsuccessful status; it shows
 * that status message and leaves the activity open.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopEvaluationView;

final class EvaluationSuccessRunnable implements Runnable {
    private EvaluationSubmitTask task;
    private OrderResult result;

    EvaluationSuccessRunnable(EvaluationSubmitTask task, OrderResult result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.task.clickListener.view, WeShopEvaluationView.getActivity(this.task.clickListener.view), this.result.status.message);
    }
}
