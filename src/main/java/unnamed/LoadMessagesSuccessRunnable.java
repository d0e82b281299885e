package unnamed;

import cn.zhui.client3213690.view.WeShopMessageHistroyListView;

/**
 * Posted after a successful load. It passes the response's status message together with the activity from getActivity.
 */
final class LoadMessagesSuccessRunnable implements Runnable {
	private LoadMessagesTask loader;

	LoadMessagesSuccessRunnable(LoadMessagesTask task) {
		this.loader = task;
	}

	public final void run() {
		WeShopMessageHistroyListView.onLoadFailed(this.loader.listView, WeShopMessageHistroyListView.getActivity(loader.listView),
				WeShopMessageHistroyListView.getResponse(this.loader.listView).status.message);
	}
}
