/*
 * Merges newly loaded data into the grid view's accumulated entry and page item lists and binds a
 * matching adapter. Entries take precedence: if any arrived, page items from the same response are
 * ignored. Page 1 installs a new adapter, and later pages reuse the current one and notify it. It
 * ends by clearing the loading flag, notifying the activity and dismissing the progress dialog.
 */
package unnamed;

import cn.zhui.client3213690.view.CListGridView;

/**
 * 刷新数据的线程
 * @ClassName: GridRefreshTask
 *
 */
public final class GridRefreshTask implements Runnable {
	/**需要刷新的组件
	 */
	private CListGridView view;

	/**构造函数
	 * @param view 需要刷新的组件
	 */
	public GridRefreshTask(CListGridView view) {
		super();
		this.view = view;
	}
	
	@Override
	public final void run() {
		// 如果是强制刷新,则删除老数据
		if (CListGridView.isForceRefresh(view)) {
			CListGridView.getEntries(view).clear();
			CListGridView.getPageItems(view).clear();
		}
		
		// 写数据
		if (CListGridView.getEntries(view).size() <= 0 && CListGridView.getPageItems(view).size() <= 0) {
			view.initHeader(CListGridView.getData(view).header);
		} else {
			CListGridView.updateHeader(view, CListGridView.getData(view).header);
		}
		
		if (CListGridView.getData(view).entries.size()> 0 ) {
			for (ActionEntry actionItem : CListGridView.getData(view).entries) {
				CListGridView.getEntries(view).add(actionItem);
			}

			// If the grid holds the other adapter type, the cast throws and is swallowed, so the
			// grid is not rebound for this page.
			if (CListGridView.getPage(view) > 1) {
				try {
					GridImageAdapter adapter = (GridImageAdapter) CListGridView.getGridView(view).getAdapter();
					adapter.items = CListGridView.getEntries(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {}
			} else {
				CListGridView.getGridView(view).setAdapter(new GridImageAdapter(view, CListGridView.getActivity(view)));
			}
			
		} else if (CListGridView.getData(view).pageItems.size() > 0) {
			for (ActionPageItem actionPageItem : CListGridView.getData(view).pageItems) {
				CListGridView.getPageItems(view).add(actionPageItem);
			}
			
			if (CListGridView.getPage(view) > 1) {
				try {
					GridItemAdapter adapter = (GridItemAdapter) CListGridView.getGridView(view).getAdapter();
					adapter.items = CListGridView.getPageItems(view);
					adapter.notifyDataSetChanged();
				} catch (Exception e) {}
			} else {
				CListGridView.getGridView(view).setAdapter(new GridItemAdapter(view, CListGridView.getActivity(view)));
			}
		}
		
		CListGridView.setLoading(view, false);
		CListGridView.getActivity(view).onDataLoaded(CListGridView.getData(view));
		CListGridView.getProgressDialog(view).dismiss();
		
	}
}
