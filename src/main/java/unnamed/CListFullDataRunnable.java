/*
 * Merges a freshly loaded page of results into a CListFullView's list. It reads the result, the
 * accumulated entry and page lists, the current page and the refresh flag from the view. It
 * appends the result's entries or, when there are none, its page items, and then points the list
 * at a matching adapter. On a refresh both lists are emptied first, so the new data replaces old
 * content, while later pages extend the same lists. It ends by closing the refresh state and
 * clearing the loading flag that the load and scroll code set.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.CListFullView;

import java.util.Iterator;

public final class CListFullDataRunnable implements Runnable {
	private CListFullView listView;
	
	public CListFullDataRunnable(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		CListFullView.getFooterView(listView).setVisibility(View.GONE);
		if (CListFullView.isRefreshing(listView)) {
			CListFullView.getEntryList(listView).clear();
			CListFullView.getPageList(listView).clear();
		} else {
			// When appending and the view has only one page, an adapter already showing entries or
			// page items is rebound to the current list before new data is added.
			if (CListFullView.getEntryList(listView).size() > 0
					&& CListFullView.getEntryList(listView).get(CListFullView.getEntryList(listView).size() - 1) instanceof ActionEntry
					&& CListFullView.getPageCount(listView) == 1) {
				CListFullItemAdapter adapter = (CListFullItemAdapter) CListFullView.getListView(listView).getAdapter();
				adapter.items = CListFullView.getEntryList(listView);
				adapter.notifyDataSetChanged();
			}
       
			if (CListFullView.getPageList(listView).size() > 0
					&& CListFullView.getPageList(listView).get(CListFullView.getPageList(listView).size() - 1) instanceof ActionPageItem
					&& CListFullView.getPageCount(listView) == 1) {
				CListFullPageAdapter adapter = (CListFullPageAdapter) CListFullView.getListView(listView).getAdapter();
				adapter.items = CListFullView.getPageList(listView);
				adapter.notifyDataSetChanged();
			}
		}
		
		// Entries win over page items, so a result carrying both adds only its entries. Example:
		// page 1 with 10 entries builds a new item adapter over a 10-element list. Page 2 with 10
		// more grows that same list to 20 and notifies the existing adapter.
		if (CListFullView.getResult(listView).entries.size() > 0) {
			Iterator<ActionEntry> entryIterator = CListFullView.getResult(listView).entries.iterator();

			while (entryIterator.hasNext()) {
				ActionEntry entry = entryIterator.next();
				CListFullView.getEntryList(listView).add(entry);
			}
			// A failing cast or update here, such as when the list holds the other adapter type,
			// is swallowed and leaves the displayed list as it was.
			if (CListFullView.getPage(listView) > 1) {
				try {
					CListFullItemAdapter adapter = (CListFullItemAdapter) CListFullView.getListView(listView).getAdapter();
					adapter.items = CListFullView.getEntryList(listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			}
			else {
				CListFullView.getListView(listView).setAdapter(new CListFullItemAdapter(listView, CListFullView.getHostContext(listView), CListFullView.getListConfig(listView), CListFullView.getEntryList(listView)));
			}
		} else if (CListFullView.getResult(listView).pageItems.size() > 0) {
			Iterator<ActionPageItem> pageIterator = CListFullView.getResult(listView).pageItems.iterator();
			while (pageIterator.hasNext()) {
				ActionPageItem pageItem = pageIterator.next();
				CListFullView.getPageList(listView).add(pageItem);
			}
			if (CListFullView.getPage(listView) > 1) {
				try {
					CListFullPageAdapter adapter = (CListFullPageAdapter) CListFullView.getListView(listView).getAdapter();
					adapter.items = CListFullView.getPageList(listView);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {
				}
			}
			else {
				CListFullView.getListView(listView).setAdapter(new CListFullPageAdapter(listView, CListFullView.getHostContext(listView), CListFullView.getListConfig(listView), CListFullView.getPageList(listView)));
			}
		}

		// Reached whether or not the result held anything, so an empty page still ends refreshing
		// and lets the next page load.
		CListFullView.refreshComplete(listView);
		CListFullView.setLoading(listView, false);
	}
}
