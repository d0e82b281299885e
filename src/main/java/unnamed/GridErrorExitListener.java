/*
 * Handles the load error dialog's OK button by finishing the activity that hosts the grid view,
 * which it reaches through the dialog task's load task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.CListGridView;

final class GridErrorExitListener implements android.content.DialogInterface.OnClickListener {
	private GridErrorDialogTask task;
	GridErrorExitListener(GridErrorDialogTask task) {
		this.task = task;
	}
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		CListGridView.getActivity(task.task.view).finish();

	}
}
