/*
 * Runnable wrapper around MListView.refreshList for the given list view.
 */
package unnamed;

import cn.zhui.client3213690.view.MListView;

public final class ListRefreshRunnable implements Runnable{
	private MListView listView;
	
	public ListRefreshRunnable(MListView listView)
	{
		this.listView = listView;
	}
	@Override
	public final void run()
	{
		MListView.refreshList(this.listView);
	}
}
