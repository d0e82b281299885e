/*
 * Posted to the UI handler when loading last messages throws; it passes the exception's message to
 * onLoadFailed with the activity.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopMessageLastListView;

final class LoadLastErrorRunnable implements Runnable {
	private LoadLastMessagesTask loader;

	private Exception error;

	LoadLastErrorRunnable(LoadLastMessagesTask task, Exception error) {
		this.loader = task;
		this.error = error;
	}

	public final void run() {
		WeShopMessageLastListView.onLoadFailed(this.loader.listView, WeShopMessageLastListView.getActivity(loader.listView), this.error.getMessage());
	}
}
