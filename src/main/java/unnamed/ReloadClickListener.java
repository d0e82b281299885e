package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopMessageHistroyListView;

final class ReloadClickListener implements View.OnClickListener
{
	private HistoryMessageAdapter adapter;
	
	ReloadClickListener(HistoryMessageAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	/**
	 * Shows the progress view inside the tapped row and calls nextPage. Then it starts the task from getLoadTask on
	 * a new thread.
	 */
	public final void onClick(View view)
	{
		view.findViewById(R.id.loadMoreProgressBar).setVisibility(View.VISIBLE);
		WeShopMessageHistroyListView.nextPage(adapter.listView);
		new Thread(WeShopMessageHistroyListView.getLoadTask(adapter.listView)).start();
	}
}
