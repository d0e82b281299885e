/*
 * Runs on the UI handler after a direct submit succeeds: shows the evaluation-sent toast, sets
 * result code 222 and finishes the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3213690.view.WeShopEvaluationView;

final class EvaluationFinishRunnable implements Runnable {
	private EvaluationSubmitTask task;

	EvaluationFinishRunnable(EvaluationSubmitTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(this.task.clickListener.view),
				R.string.evaluation_sent, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(this.task.clickListener.view).setResult(222);
		WeShopEvaluationView.getActivity(this.task.clickListener.view).finish();
	}
}
