/*
 * Merges a loaded page of chat history into the rows of the history view. Each message is inserted
 * at index 0 in response order, so a later page's messages end up above the rows already shown. A
 * message's time is blanked when it is less than 20 minutes from the time compared before it. At
 * most one empty load-more row is kept at the top. The adapter is then refreshed or created, and
 * finally the response's paging is copied into the view and isLoading is cleared.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopMessageHistroyListView;

import java.text.ParseException;
import java.util.Date;

public final class RefreshMessagesRunnable implements Runnable {

	private WeShopMessageHistroyListView listView;

	public RefreshMessagesRunnable(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	public final void run() {
		// An entry with id == 0 is the load-more row. It is removed here and re-added at the top if
		// more pages remain.
		if (WeShopMessageHistroyListView.getRows(this.listView).size() > 0) {
			if (WeShopMessageHistroyListView.getRows(this.listView).get(0).id == 0L)
				WeShopMessageHistroyListView.getRows(this.listView).remove(0);
		}
		if (WeShopMessageHistroyListView.getResponse(this.listView).messages.size() > 0) {
			//安全保留原来第一条时间
			if(WeShopMessageHistroyListView.getPage(this.listView) == 1)
			{
				// On page 1, lastTime starts at the first message's own time, so that message's
				// diff is 0; the same time is also saved as firstTime.
				WeShopMessageHistroyListView.setLastTime(this.listView,WeShopMessageHistroyListView.getResponse(this.listView).messages.get(0).time);
				WeShopMessageHistroyListView.setFirstTime(this.listView,WeShopMessageHistroyListView.getResponse(this.listView).messages.get(0).time);
			}
			for (int i = 0; i < WeShopMessageHistroyListView.getResponse(this.listView).messages.size(); i++) {
				ChatMessage cmsg = WeShopMessageHistroyListView.getResponse(this.listView)
						.messages.get(i);
				// diff is the minutes from this message back to the last compared time, e.g. 10:30
				// and 10:15 give 15, which blanks the time. The first message of page 1 always
				// keeps its time, and later pages compare with lastTime carried over from the
				// previous page.
				try {
					Date d1 = WeShopMessageHistroyListView.getServerFormat(this.listView)
							.parse(WeShopMessageHistroyListView
									.getLastTime(this.listView));
					Date d2 = WeShopMessageHistroyListView.getServerFormat(this.listView)
							.parse(cmsg.time);
					// 间隔分钟
					long diff = (d1.getTime() - d2.getTime()) / 1000 / 60;
					// lastTime advances before the time may be blanked, so the next comparison
					// parses a real time and not an empty string.
					WeShopMessageHistroyListView.setLastTime(this.listView,cmsg.time);
					//20分钟之内的不显示时间
					if(diff < 20 && (i > 0 || WeShopMessageHistroyListView.getPage(this.listView) > 1))
						cmsg.time = "";
				} catch (ParseException pe) {
					// If either time fails to parse, lastTime is not advanced, and the message
					// keeps its time but is still added.
					pe.printStackTrace();
				}
				WeShopMessageHistroyListView.getRows(this.listView).add(0,
						WeShopMessageHistroyListView.getResponse(this.listView).messages
								.get(i));
			}
			// The empty placeholder goes back only while paging.pageCount is above the current page from
			// getPage.
			if (WeShopMessageHistroyListView.getResponse(this.listView).paging.pageCount > WeShopMessageHistroyListView
					.getPage(this.listView)) {
				ChatMessage cmsg = new ChatMessage();
				WeShopMessageHistroyListView.getRows(this.listView).add(0, cmsg);
			}
			// Later pages reuse the adapter and select index messages.size(), so the view stays near
			// where the rows were inserted.
			if (WeShopMessageHistroyListView.getPage(this.listView) > 1) {
				// Falls back to the adapter set on getListView when the field is null. items is
				// then pointed at getRows before the refresh.
				this.listView.adapter = this.listView.adapter != null ? this.listView.adapter : (HistoryMessageAdapter) WeShopMessageHistroyListView
						.getListView(this.listView).getAdapter();
				this.listView.adapter.items = WeShopMessageHistroyListView.getRows(this.listView);
				this.listView.adapter.notifyDataSetChanged();
				// With the placeholder at index 0, messages.size() is the last new row (e.g. 10
				// new rows select index 10); without it, the index is the first earlier row.
				WeShopMessageHistroyListView.getListView(this.listView).setSelection(
						WeShopMessageHistroyListView.getResponse(this.listView).messages.size());
			} else {
				this.listView.adapter = new HistoryMessageAdapter(listView,
						WeShopMessageHistroyListView.getActivity(this.listView), WeShopMessageHistroyListView.getRows(this.listView));
				WeShopMessageHistroyListView.getListView(this.listView).setAdapter(this.listView.adapter);
				// Selects index getCount(), one past the final row index.
				WeShopMessageHistroyListView.getListView(this.listView).setSelection(
						this.listView.adapter.getCount());
			}
		}
		// These run even for an empty page, so isLoading, pageCount and page are updated either
		// way.
		WeShopMessageHistroyListView.setLoading(this.listView, false);
		WeShopMessageHistroyListView.setPageCount(this.listView, WeShopMessageHistroyListView.getResponse(this.listView).paging.pageCount);
		WeShopMessageHistroyListView.setPage(this.listView, WeShopMessageHistroyListView.getResponse(this.listView).paging.currentPage);
	}
}
