/*
 * Runs on the UI handler after the WsOrderFinish request succeeds: shows the evaluation-sent
 * toast, sets result code 60235 and finishes the activity.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3213690.view.WeShopEvaluationView;

final class EvaluationCloseRunnable implements Runnable {
	private EvaluationSubmitTask task;

	EvaluationCloseRunnable(EvaluationSubmitTask task) {
		this.task = task;
	}

	@Override
	public final void run() {
		Toast.makeText(WeShopEvaluationView.getActivity(this.task.clickListener.view),
				R.string.evaluation_sent, Toast.LENGTH_SHORT).show();
		WeShopEvaluationView.getActivity(this.task.clickListener.view).setResult(60235);
		WeShopEvaluationView.getActivity(this.task.clickListener.view).finish();
	}
}
