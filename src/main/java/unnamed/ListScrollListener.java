/*
 * Starts loading the next page of a CListView when the list is scrolled to its last row.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.CListView;

/**
 * CListView的滚动监听,如果滚动条滚到最下面,再次读后面的数据
 * @ClassName: ListScrollListener
 *
 */
public final class ListScrollListener implements OnScrollListener {
	private CListView view;
	/**构造函数
	 * @param view 组件对象
	 */
	public ListScrollListener(CListView view) {
		this.view = view;
	}

	@Override
	public final void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// The last row must be visible in a list longer than the screen, and the first visible
		// index must differ from the last recorded one so repeated callbacks trigger once; e.g. 20
		// rows with 8 visible from index 12 gives 12+8=20.
		if (visibleItemCount < totalItemCount&&((firstVisibleItem + visibleItemCount) == totalItemCount)&&(firstVisibleItem != CListView.getLastFirstItem(view))) {
        	CListView.setLastFirstItem(view , firstVisibleItem);
        	// The footer progress bar is shown and a load thread started only while pages remain
        	// and no load is running.
        	if(CListView.getPage(view) < CListView.getPageCount(view) && !CListView.isLoading(view)){
        		CListView.setFinished(view, false);
        		// 在listview的尾部加一个progressbar
        		CListView.addFooter(view);
        		CListView.getFooterView(view).setVisibility(View.VISIBLE);
        		Runnable loadTask = CListView.getLoadTask(view);
        		new Thread(loadTask).start();
        	}
        } 
	}
}
