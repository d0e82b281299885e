package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopMessageLastListView;

public final class LoadMoreScrollListener implements OnScrollListener 
{
	private WeShopMessageLastListView listView;

	public LoadMoreScrollListener(WeShopMessageLastListView view)
	{
		this.listView = view;
	}

    @Override
    public final void onScroll(int firstIndex, int visibleCount, int totalCount)
	{
    	// Reacts only when the rows overflow the screen and the last row is visible, e.g. first
    	// 15, visible 5, total 20. A load starts only while getPage < getPageCount and isLoading is false.
    	if(visibleCount < totalCount && firstIndex+visibleCount == totalCount)// 滚动到底部
    	{
    		if(WeShopMessageLastListView.getPage(this.listView) < WeShopMessageLastListView.getPageCount(this.listView) && !WeShopMessageLastListView.isLoading(this.listView))
    		{
    			WeShopMessageLastListView.nextPage(this.listView);
    			WeShopMessageLastListView.getFooterView(this.listView).setVisibility(View.VISIBLE);
    			new Thread(WeShopMessageLastListView.getLoadTask(this.listView)).start();
    		}
    	}
	}

}
