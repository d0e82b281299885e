package unnamed;

import cn.zhui.client3213690.view.WeShopMessageHistroyListView;

/**
 * Runs on a worker thread. The view is only touched through runnables posted to d.
 */
public final class LoadMessagesTask implements Runnable {

	final WeShopMessageHistroyListView listView;

	public LoadMessagesTask(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	public final void run() {
		// On this path the flag set true here is reset only when an exception is thrown.
		WeShopMessageHistroyListView.a(this.listView, true);
		try {
			WeShopMessageHistroyListView.a(this.listView, Logger.c(
					WeShopMessageHistroyListView.a(this.listView),
					WeShopMessageHistroyListView.b(this.listView).h, 10,
					WeShopMessageHistroyListView.i(this.listView)));
			// A false flag posts the success runnable. A true flag calls o directly on this worker
			// thread.
			if (!WeShopMessageHistroyListView.n(this.listView).status.success) {
				WeShopMessageHistroyListView.d(this.listView).post(
						new LoadMessagesSuccessRunnable(this));
			} else {
				WeShopMessageHistroyListView.o(this.listView);
			}
		} catch (Exception e) {
			WeShopMessageHistroyListView.a(this.listView, false);
			WeShopMessageHistroyListView.d(this.listView).post(
					new LoadMessagesErrorRunnable(this, e));
		}
	}
}
