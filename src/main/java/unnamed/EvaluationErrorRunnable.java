/*
 * Posted to the UI handler when the server's StatusInfo reports failure; it shows that status
 * message through the view's showMessage.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopEvaluationView;

final class EvaluationErrorRunnable implements Runnable {
	private EvaluationSubmitTask task;
	private ResponseStatus status;

	EvaluationErrorRunnable(EvaluationSubmitTask task,
			ResponseStatus status) {
		this.task = task;
		this.status = status;
	}

	@Override
	public final void run() {
		WeShopEvaluationView.showMessage(this.task.clickListener.view, WeShopEvaluationView.getActivity(this.task.clickListener.view),
				this.status.message);
	}

}
