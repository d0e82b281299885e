/*
 * Loads the next page of a CListFullView when scrolling reaches the end, as long as more pages
 * remain and no load is running.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.CListFullView;

public final class CListFullScrollListener implements OnScrollListener {
	private CListFullView listView;
	
	public CListFullScrollListener(CListFullView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// Bottom test example: with 20 rows, 8 visible and the first at 12, 12 + 8 = 20 passes. A
		// list that fits on one screen never triggers, and the same first index is ignored until
		// it changes.
		if (visibleItemCount < totalItemCount 
				&& (firstVisibleItem + visibleItemCount == totalItemCount)
				&& firstVisibleItem != CListFullView.getLastVisibleIndex(listView)) {
			//已经到底
			CListFullView.setLastVisibleIndex(listView, firstVisibleItem);
			if (CListFullView.getPage(listView) < CListFullView.getPageCount(listView) && CListFullView.isLoading(listView) == false) {
				// Cleared so the data step appends to the existing lists instead of emptying them.
				CListFullView.setRefreshing(listView, false);
				CListFullView.nextPage(listView);
				CListFullView.getFooterView(listView).setVisibility(View.VISIBLE);
				// Marked here, before the thread runs, so a second bottom reach does not start another.
				CListFullView.setLoading(listView, true);
				new Thread(CListFullView.getLoadRunnable(listView)).start();
			}
		}
	}
}
