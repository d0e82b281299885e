/*
 * Handles a tap on a page item cell by pointing the grid view's request at the item's URL and
 * resetting to page 1. It then forces a refresh, shows the progress dialog and loads on a new
 * thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.CListGridView;

/**处理部分内容的刷新的点击事件,修改网络链接,然后刷新
 * @ClassName: GridItemClickListener
 * @Description: 处理部分内容的刷新的点击事件,修改网络链接,然后刷新
 *
 */
final class GridItemClickListener implements View.OnClickListener{
	/**父组件
	 */
	private GridItemAdapter adapter;
	/**数据项目
	 */
	private ActionPageItem item;
	/**构造函数
	 * @param adapter 父组件
	 * @param item 数据项目
	 */
	GridItemClickListener(GridItemAdapter adapter, ActionPageItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	@Override
	public final void onClick(View v) {
		CListGridView.setPage(adapter.view, 1);
		CListGridView.getRequest(adapter.view).url = item.url;
		// With this flag set, GridRefreshTask empties both accumulated lists before adding
		// results, so only the new URL's data is shown.
		CListGridView.setForceRefresh(adapter.view, true);
		CListGridView.getProgressDialog(adapter.view).show();
		
		Thread thread = new Thread(CListGridView.getLoadTask(adapter.view));
		thread.start();	
	}
}
