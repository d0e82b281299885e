package unnamed;

import cn.zhui.client3213690.view.WeShopMessageLastListView;

public final class LoadLastMessagesTask implements Runnable {

	final WeShopMessageLastListView listView;

	public LoadLastMessagesTask(WeShopMessageLastListView listView) {
		this.listView = listView;
	}

	/**
	 * Runs on a worker thread and requests 20 items per page. The flag set true here is reset only
	 * on exception.
	 */
	public final void run() {
		WeShopMessageLastListView.a(this.listView, true);
		try {
			WeShopMessageLastListView.a(this.listView, Logger.a(WeShopMessageLastListView.i(this.listView),20,WeShopMessageLastListView.a(this.listView)));
			// A false flag posts the success runnable. A true flag calls l on this worker thread.
			if (!WeShopMessageLastListView.j(this.listView).status.success) {
				WeShopMessageLastListView.k(this.listView).post(new LoadLastSuccessRunnable(this));
			} else {
				WeShopMessageLastListView.l(this.listView);
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopMessageLastListView.a(this.listView, false);
			WeShopMessageLastListView.k(this.listView).post(new LoadLastErrorRunnable(this, e));
		}
	}
}
