package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3213690.view.CListGridView;

final class GridErrorDialogTask implements Runnable{
	final GridLoadTask task;
	GridErrorDialogTask(GridLoadTask task, Exception e) {
		this.task = task;
		error = e;
	}
	private Exception error;
	@Override
	public final void run() {
		// Offers retry or exit after a load exception. The message is the exception's own and may
		// be null. A failure to show the dialog is ignored.
		try {
			
			new AlertDialog.Builder(CListGridView.getActivity(task.view))
					.setIcon(2130837672)
					.setTitle(2131165224)
					.setMessage(error.getMessage())
					.setPositiveButton(2131165223,
							new GridErrorRetryListener(this))
					.setNegativeButton(2131165225,
							new GridErrorExitListener(this)).show();
		} catch (Exception e) {
		}
	}
}
