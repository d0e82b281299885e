/*
 * Row click handler that launches the bound entry's action. It uses the activity of the adapter's
 * list view as context and passes null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.MListView;

final class ListItemClickListener implements View.OnClickListener
{
	private ListItemAdapter adapter;
	private ListEntry item;
	ListItemClickListener(ListItemAdapter adapter, ListEntry entry)
	{
		this.adapter=adapter;
		this.item=entry;
		
	}
	@Override
	public final void onClick(View view)
	{
        ActionLauncher.launch(MListView.getActivity(this.adapter.listView), item.action,null);                        
	}
}
