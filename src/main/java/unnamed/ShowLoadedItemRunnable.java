/*
 * Runs on the UI thread when a comment delete is refused, and shows the server's status message
 * through WeShopDetailPageView.showMessage.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopDetailPageView;

final class ShowLoadedItemRunnable implements Runnable {
	private ItemLoadRunnable task;
	private ResponseStatus result;

	ShowLoadedItemRunnable(ItemLoadRunnable task, ResponseStatus result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		WeShopDetailPageView.showMessage(task.parent.adapter.detailView, WeShopDetailPageView.getActivity(task.parent.adapter.detailView),
				this.result.message);
	}
}
