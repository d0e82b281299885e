/*
 * Posted by EvaluationSubmitListener when there is no cover entry to open the picker with; it
 * shows the evaluation_no_picture_source text.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopEvaluationView;

final class EvaluationPickerRunnable implements Runnable {
    private EvaluationSubmitListener listener;

    EvaluationPickerRunnable(EvaluationSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public final void run() {
        WeShopEvaluationView.showMessage(this.listener.view, WeShopEvaluationView.getActivity(this.listener.view), WeShopEvaluationView.getActivity(this.listener.view).getString(R.string.evaluation_no_picture_source));
    }
}
