package unnamed;

import cn.zhui.client3213690.view.WeShopMessageLastListView;

/**
 * Posted after a successful load. It passes the response's status message together with the activity from
 * getActivity.
 */
final class LoadLastSuccessRunnable implements Runnable {
	private LoadLastMessagesTask loader;

	LoadLastSuccessRunnable(LoadLastMessagesTask task) {
		this.loader = task;
	}

	public final void run() {
		WeShopMessageLastListView.onLoadFailed(this.loader.listView, WeShopMessageLastListView.getActivity(loader.listView),
				WeShopMessageLastListView.getResponse(this.loader.listView).status.message);
	}
}
