package unnamed;

import cn.zhui.client3213690.view.MListView;

/**
 * Runnable wrapper that also calls MListView.refreshList, the same action as ListRefreshRunnable.
 */
public final class ListReloadRunnable implements Runnable
{
	private MListView listView;
	public ListReloadRunnable(MListView listView)
	{
		this.listView = listView;
	}
	@Override
	public final void run()
	{
		MListView.refreshList(this.listView);
	}
}
