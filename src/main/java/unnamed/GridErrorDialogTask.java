/*
 * Runs on the grid view's handler after a load throws and shows an alert with the exception's
 * message. Retry reloads through GridErrorRetryListener, and OK finishes the activity through
 * GridErrorExitListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3213690.view.CListGridView;

final class GridErrorDialogTask implements Runnable{
	/**
	 * Both button listeners reach the grid view through this field's view.
	 */
	final GridLoadTask task;
	GridErrorDialogTask(GridLoadTask task, Exception e) {
		this.task = task;
		error = e;
	}
	private Exception error;
	@Override
	public final void run() {
		try {
			
			new AlertDialog.Builder(CListGridView.getActivity(task.view))
					.setIcon(R.drawable.tip)
					.setTitle(R.string.alert)
					.setMessage(error.getMessage())
					.setPositiveButton(R.string.retry,
							new GridErrorRetryListener(this))
					.setNegativeButton(R.string.btn_ok,
							new GridErrorExitListener(this)).show();
		} catch (Exception e) {
		}
	}
}
