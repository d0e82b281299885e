/*
 * Runs on the grid view's handler when a load comes back with an unsuccessful status, and has the
 * view show that status in its activity.
 */
package unnamed;

import cn.zhui.client3213690.view.CListGridView;

final class GridPostResultTask implements Runnable {
	private GridLoadTask task;
	private ResponseStatus result;
	private String text;
	GridPostResultTask(GridLoadTask task , ResponseStatus result, String text) {
		this.task = task;
		this.result = result;
		this.text = text;
	}
	@Override
	public final void run() {
		task.view.showStatus(CListGridView.getActivity(task.view), result);
	}
}
