package unnamed;

import cn.zhui.client3213690.view.WeShopMessageHistroyListView;

import java.text.ParseException;
import java.util.Date;

/**
 * Puts one page of older messages at the head of the list, then refreshes the adapter or creates
 * it.
 */
public final class RefreshMessagesRunnable implements Runnable {

	private WeShopMessageHistroyListView listView;

	public RefreshMessagesRunnable(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	public final void run() {
		// An entry with f == 0 is the load-more row. It is removed here and re-added at the top if
		// more pages remain.
		if (WeShopMessageHistroyListView.g(this.listView).size() > 0) {
			if (WeShopMessageHistroyListView.g(this.listView).get(0).f == 0L)
				WeShopMessageHistroyListView.g(this.listView).remove(0);
		}
		if (WeShopMessageHistroyListView.n(this.listView).d.size() > 0) {
			//安全保留原来第一条时间
			if(WeShopMessageHistroyListView.i(this.listView) == 1)
			{
				WeShopMessageHistroyListView.b(this.listView,WeShopMessageHistroyListView.n(this.listView).d.get(0).e);
				WeShopMessageHistroyListView.a(this.listView,WeShopMessageHistroyListView.n(this.listView).d.get(0).e);
			}
			for (int i = 0; i < WeShopMessageHistroyListView.n(this.listView).d.size(); i++) {
				ChatMessage cmsg = WeShopMessageHistroyListView.n(this.listView)
						.d.get(i);
				try {
					Date d1 = WeShopMessageHistroyListView.f(this.listView)
							.parse(WeShopMessageHistroyListView
									.p(this.listView));
					Date d2 = WeShopMessageHistroyListView.f(this.listView)
							.parse(cmsg.e);
					// 间隔分钟
					long diff = (d1.getTime() - d2.getTime()) / 1000 / 60;
					WeShopMessageHistroyListView.b(this.listView,cmsg.e);
					//20分钟之内的不显示时间
					if(diff < 20 && (i > 0 || WeShopMessageHistroyListView.i(this.listView) > 1))
						cmsg.e = "";
				} catch (ParseException pe) {
					// If a time can't be parsed, the text is kept and the message is still added.
					pe.printStackTrace();
				}
				// Inserting each message at index 0 reverses the page, so the page's last item
				// ends up at the top.
				WeShopMessageHistroyListView.g(this.listView).add(0,
						WeShopMessageHistroyListView.n(this.listView).d
								.get(i));
			}
			// The empty placeholder goes back only while c.b is above the current page count from
			// i.
			if (WeShopMessageHistroyListView.n(this.listView).c.b > WeShopMessageHistroyListView
					.i(this.listView)) {
				ChatMessage cmsg = new ChatMessage();
				WeShopMessageHistroyListView.g(this.listView).add(0, cmsg);
			}
			// Later pages reuse the adapter and select index d.size(), so the view stays near
			// where the rows were inserted.
			if (WeShopMessageHistroyListView.i(this.listView) > 1) {
				this.listView.a = this.listView.a != null ? this.listView.a : (HistoryMessageAdapter) WeShopMessageHistroyListView
						.h(this.listView).getAdapter();
				this.listView.a.items = WeShopMessageHistroyListView.g(this.listView);
				this.listView.a.notifyDataSetChanged();
				WeShopMessageHistroyListView.h(this.listView).setSelection(
						WeShopMessageHistroyListView.n(this.listView).d.size());
			} else {
				// The first page gets a new adapter and scrolls to the last row.
				this.listView.a = new HistoryMessageAdapter(listView,
						WeShopMessageHistroyListView.a(this.listView), WeShopMessageHistroyListView.g(this.listView));
				WeShopMessageHistroyListView.h(this.listView).setAdapter(this.listView.a);
				WeShopMessageHistroyListView.h(this.listView).setSelection(
						this.listView.a.getCount());
			}
		}
		// These calls run even for an empty page, so the loading flag is always cleared.
		WeShopMessageHistroyListView.a(this.listView, false);
		WeShopMessageHistroyListView.a(this.listView, WeShopMessageHistroyListView.n(this.listView).c.b);
		WeShopMessageHistroyListView.b(this.listView, WeShopMessageHistroyListView.n(this.listView).c.a);
	}
}
