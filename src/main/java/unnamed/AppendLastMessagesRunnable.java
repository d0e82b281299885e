package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopMessageLastListView;

public final class AppendLastMessagesRunnable implements Runnable {

	private WeShopMessageLastListView listView;

	public AppendLastMessagesRunnable(WeShopMessageLastListView view) {
		this.listView = view;
	}

	public final void run() {
		// The footer is hidden first, even when the page comes back empty.
		WeShopMessageLastListView.e(this.listView).setVisibility(View.GONE);
		if (WeShopMessageLastListView.j(this.listView).c.size() > 0) {
			for (MessageSummary msg : WeShopMessageLastListView.j(this.listView).c)
				WeShopMessageLastListView.g(this.listView).add(msg);
			
			// Pages above 1 reuse the adapter. Page 1 builds a new one over the same list g, which
			// a reload has already cleared.
			if(WeShopMessageLastListView.a(this.listView)>1)
				WeShopMessageLastListView.h(this.listView).notifyDataSetChanged();
			else
			{
				WeShopMessageLastListView.a(this.listView,new LastMessageAdapter(listView,WeShopMessageLastListView.i(this.listView),WeShopMessageLastListView.m(this.listView),WeShopMessageLastListView.g(this.listView)));
				WeShopMessageLastListView.n(this.listView).setAdapter(WeShopMessageLastListView.h(this.listView));
			}
		}
	}
}
