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
	 * Shows the progress view inside the tapped row and calls l. Then it starts the task from m on
	 * a new thread.
	 */
	public final void onClick(View view)
	{
		view.findViewById(R.id.loadMoreProgressBar).setVisibility(View.VISIBLE);
		WeShopMessageHistroyListView.l(adapter.listView);
		new Thread(WeShopMessageHistroyListView.m(adapter.listView)).start();
	}
}
