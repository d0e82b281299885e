/*
 * Loads one page of 20 last messages for the current getPage and stores the response on the view.
 * It sets isLoading before the request. On an exception it clears the flag and posts an error
 * runnable to the UI handler; otherwise it routes by status.success.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopMessageLastListView;

public final class LoadLastMessagesTask implements Runnable {

	final WeShopMessageLastListView listView;

	public LoadLastMessagesTask(WeShopMessageLastListView listView) {
		this.listView = listView;
	}

	public final void run() {
		WeShopMessageLastListView.setLoading(this.listView, true);
		try {
			WeShopMessageLastListView.setResponse(this.listView, Logger.loadLastMessages(WeShopMessageLastListView.getActivity(this.listView),20,WeShopMessageLastListView.getPage(this.listView)));
			// A false flag posts the success runnable. A true flag calls onPageLoaded on this worker thread.
			if (!WeShopMessageLastListView.getResponse(this.listView).status.success) {
				// The posted runnable passes status.message to onLoadFailed.
				WeShopMessageLastListView.getUiHandler(this.listView).post(new LoadLastSuccessRunnable(this));
			} else {
				WeShopMessageLastListView.onPageLoaded(this.listView);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Reset before posting, so a later scroll to the bottom can start another load.
			WeShopMessageLastListView.setLoading(this.listView, false);
			WeShopMessageLastListView.getUiHandler(this.listView).post(new LoadLastErrorRunnable(this, e));
		}
	}
}
