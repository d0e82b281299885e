/*
 * Starts loading the next order page when the list is scrolled to its bottom. It stores the first
 * visible index of the last bottom hit on the order view, so repeated scroll callbacks at the same
 * position lead to at most one load attempt.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopMyOrderView;

public final class MyOrderScrollListener implements OnScrollListener
{
	private WeShopMyOrderView orderView;
	
	public MyOrderScrollListener(WeShopMyOrderView view)
	{
		this.orderView = view;
	}
	@Override
	public final void onScroll(int firstIndex, int visibleCount, int totalCount) // 第一个索引值，可见候选项数量，总候选项数
	{
    	if(visibleCount < totalCount && firstIndex+visibleCount == totalCount)// 滚动到底部
    	{
    		// E.g. first 15, visible 5, total 20 acts once, and later calls with firstIndex 15
    		// return at once. The index is recorded even when no load starts.
    		if(firstIndex == WeShopMyOrderView.getLastFirstIndex(this.orderView))
    			return;
    		WeShopMyOrderView.setLastFirstIndex(this.orderView,firstIndex);
    		// A load starts only while pages remain and none is loading. nextPage is called before the thread
    		// starts.
    		if(WeShopMyOrderView.getPageIndex(this.orderView) < WeShopMyOrderView.getPageCount(this.orderView) && !WeShopMyOrderView.isLoading(this.orderView))
    		{
    			WeShopMyOrderView.nextPage(this.orderView);
    			WeShopMyOrderView.getFooterView(this.orderView).setVisibility(View.VISIBLE);
    			new Thread(WeShopMyOrderView.getLoadRunnable(this.orderView)).start();
    		}
    	}
	}

}
