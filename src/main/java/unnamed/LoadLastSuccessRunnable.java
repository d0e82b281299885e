package unnamed;

import cn.zhui.client3213690.view.WeShopMessageLastListView;

/**
 * Posted after a successful load. It passes a.b from the response together with the activity from
 * i.
 */
final class LoadLastSuccessRunnable implements Runnable {
	private LoadLastMessagesTask loader;

	LoadLastSuccessRunnable(LoadLastMessagesTask task) {
		this.loader = task;
	}

	public final void run() {
		WeShopMessageLastListView.a(this.loader.listView, WeShopMessageLastListView.i(loader.listView),
				WeShopMessageLastListView.j(this.loader.listView).status.message);
	}
}
