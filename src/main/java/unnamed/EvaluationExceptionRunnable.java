/*
 * Posted to the UI handler when EvaluationSubmitTask throws; it shows the exception's message,
 * which is null for exceptions built without one.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopEvaluationView;

final class EvaluationExceptionRunnable implements Runnable {
	private EvaluationSubmitTask task;
	private Exception exception;

	EvaluationExceptionRunnable(EvaluationSubmitTask task, Exception exception) {
		this.task = task;
		this.exception = exception;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.task.clickListener.view, WeShopEvaluationView.getActivity(this.task.clickListener.view),
				this.exception.getMessage());
	}
}
