/*
 * Posted to the UI handler when loading chat history throws; it hands the exception's message and
 * the activity to the history view's onLoadFailed.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopMessageHistroyListView;

final class LoadMessagesErrorRunnable implements Runnable {
	private LoadMessagesTask loader;

	private Exception error;

	LoadMessagesErrorRunnable(LoadMessagesTask task, Exception error) {
		this.loader = task;
		this.error = error;
	}

	public final void run() {
		WeShopMessageHistroyListView.onLoadFailed(this.loader.listView, WeShopMessageHistroyListView.getActivity(loader.listView),
				this.error.getMessage());
	}
}
