package unnamed;

import cn.zhui.client3213690.view.WeShopMessageHistroyListView;

/**
 * Posted after a successful load. It passes the response's b.b together with the activity from a.
 */
final class LoadMessagesSuccessRunnable implements Runnable {
	private LoadMessagesTask loader;

	LoadMessagesSuccessRunnable(LoadMessagesTask task) {
		this.loader = task;
	}

	public final void run() {
		WeShopMessageHistroyListView.a(this.loader.listView, WeShopMessageHistroyListView.a(loader.listView),
				WeShopMessageHistroyListView.n(this.loader.listView).status.message);
	}
}
