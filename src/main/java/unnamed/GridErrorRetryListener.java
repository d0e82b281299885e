/*
 * Handles the load error dialog's retry button. It shows the progress dialog again, which the
 * failed load dismissed, then reruns the view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.CListGridView;

final class GridErrorRetryListener implements android.content.DialogInterface.OnClickListener {
	private GridErrorDialogTask task;
	GridErrorRetryListener(GridErrorDialogTask task) {
		this.task = task;
	} 
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getProgressDialog(task.task.view).show();
		Thread thread = new Thread(CListGridView.getLoadTask(task.task.view));
		thread.start();
	}
}
