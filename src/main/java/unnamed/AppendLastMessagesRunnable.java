/*
 * Applies one loaded page of message summaries to the last-message list. It hides the footer and
 * appends each summary from getResponse to getRows. On page 1 it installs a new LastMessageAdapter
 * on getListView; on later pages it refreshes the existing adapter.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopMessageLastListView;

public final class AppendLastMessagesRunnable implements Runnable {

	private WeShopMessageLastListView listView;

	public AppendLastMessagesRunnable(WeShopMessageLastListView view) {
		this.listView = view;
	}

	public final void run() {
		WeShopMessageLastListView.getFooterView(this.listView).setVisibility(View.GONE);
		// An empty page only hides the footer, and the rows and adapter stay as they were.
		if (WeShopMessageLastListView.getResponse(this.listView).summaries.size() > 0) {
			for (MessageSummary msg : WeShopMessageLastListView.getResponse(this.listView).summaries)
				WeShopMessageLastListView.getRows(this.listView).add(msg);
			
			// Pages above 1 reuse the adapter. Page 1 builds a new one over the same list getRows, which
			// a reload has already cleared.
			if(WeShopMessageLastListView.getPage(this.listView)>1)
				WeShopMessageLastListView.getAdapter(this.listView).notifyDataSetChanged();
			else
			{
				WeShopMessageLastListView.setAdapter(this.listView,new LastMessageAdapter(listView,WeShopMessageLastListView.getActivity(this.listView),WeShopMessageLastListView.getListConfig(this.listView),WeShopMessageLastListView.getRows(this.listView)));
				WeShopMessageLastListView.getListView(this.listView).setAdapter(WeShopMessageLastListView.getAdapter(this.listView));
			}
		}
	}
}
