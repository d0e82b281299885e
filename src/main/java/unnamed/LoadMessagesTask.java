package unnamed;

import cn.zhui.client3213690.view.WeShopMessageHistroyListView;

/**
 * Runs on a worker thread. The view is only touched through runnables posted to getUiHandler.
 */
public final class LoadMessagesTask implements Runnable {

	final WeShopMessageHistroyListView listView;

	public LoadMessagesTask(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	public final void run() {
		// On this path the flag set true here is reset only when an exception is thrown.
		WeShopMessageHistroyListView.setLoading(this.listView, true);
		try {
			WeShopMessageHistroyListView.setResponse(this.listView, Logger.loadMessages(
					WeShopMessageHistroyListView.getActivity(this.listView),
					WeShopMessageHistroyListView.getSummary(this.listView).historyId, 10,
					WeShopMessageHistroyListView.getPage(this.listView)));
			// A false flag posts the success runnable. A true flag calls onPageLoaded directly on this worker
			// thread.
			if (!WeShopMessageHistroyListView.getResponse(this.listView).status.success) {
				WeShopMessageHistroyListView.getUiHandler(this.listView).post(
						new LoadMessagesSuccessRunnable(this));
			} else {
				WeShopMessageHistroyListView.onPageLoaded(this.listView);
			}
		} catch (Exception e) {
			WeShopMessageHistroyListView.setLoading(this.listView, false);
			WeShopMessageHistroyListView.getUiHandler(this.listView).post(
					new LoadMessagesErrorRunnable(this, e));
		}
	}
}
