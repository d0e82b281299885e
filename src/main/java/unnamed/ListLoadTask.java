/*
 * Fetches one page of the list, at 20 items per page, for the list view's current page, and stores
 * the response on the view. A failed status or a thrown exception ends in a toast posted through
 * the list's UI handler. A usable response updates the paging ids and the last-page mark, then
 * calls onListLoaded.
 */
package unnamed;

import cn.zhui.client3213690.view.MListView;

public final class ListLoadTask implements Runnable{
	final MListView listView;

	public ListLoadTask(MListView listView)
	{
		this.listView = listView;
	}
	@Override
	public final void run() {
		try
		{
			MListView.setListResponse(this.listView, Logger.loadList(MListView.getActivity(this.listView), MListView.getListInfo(this.listView).url, MListView.getCurrentPage(this.listView), 20));
			if (!MListView.getListResponse(this.listView).status.success) {
				MListView.getUiHandler(this.listView).post(new ListLoadSuccessToast(this));
			}
			else if (MListView.getListResponse(this.listView).items.size() > 0 || MListView.getCurrentPage(this.listView) == 1) {
				if (MListView.getListResponse(this.listView).pageInfo != null) {
					MListView.setNextID(this.listView, MListView.getListResponse(this.listView).pageInfo.nextId);
					MListView.setPrevID(this.listView, MListView.getListResponse(this.listView).pageInfo.prevId);
					// With 5 pages, loading page 5 marks the inner list as at its last page; any
					// other page clears that mark.
					if (MListView.getCurrentPage(this.listView) == MListView.getPageCount(this.listView)) {
						MListView.getInnerListView(this.listView).isLastPage = true;
					} else {
						MListView.getInnerListView(this.listView).isLastPage = false;
					}
				}
				MListView.onListLoaded(this.listView);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MListView.getUiHandler(this.listView).post(new ListLoadErrorToast(this,e));
		}
	}
}
