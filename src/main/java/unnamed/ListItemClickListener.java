package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.MListView;

/**
 * Launches the entry's action from the list's activity when the row is tapped.
 */
final class ListItemClickListener implements View.OnClickListener
{
	private ListItemAdapter adapter;
	private ListEntry item;
	ListItemClickListener(ListItemAdapter listItemAdapter, ListEntry listentry)
	{
		this.adapter=listItemAdapter;
		this.item=listentry;
		
	}
	@Override
	public final void onClick(View view)
	{
        ActionLauncher.launch(MListView.getActivity(this.adapter.listView), item.action,null);                        
	}
}
