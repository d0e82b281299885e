/*
 * Merges the last loaded response into the list view's items and pushes them to its adapter. Page
 * 1 replaces the items, and later pages append to them. The first run creates the adapter and
 * attaches it to the inner list; later runs hand the adapter the item list and notify it of the
 * change.
 */
package unnamed;

import cn.zhui.client3213690.view.MListView;

public final class ListUpdateTask implements Runnable{
	private MListView listView;
	
	public ListUpdateTask(MListView listView)
	{
		this.listView = listView;
	}
	@Override
	public final void run()
	{
		if(MListView.getCurrentPage(this.listView) > 1)
		{
			MListView.getItems(this.listView).addAll(MListView.getListResponse(this.listView).items);
		}
		else
		{
			MListView.setItems(this.listView, MListView.getListResponse(this.listView).items);
		}
		
		if(MListView.getItemAdapter(this.listView) == null)
		{
			MListView.setItemAdapter(this.listView, new ListItemAdapter(this.listView,MListView.getActivity(this.listView),MListView.getListConfig(this.listView),MListView.getItems(this.listView)));//绑定listview数据源
			MListView.getInnerListView(this.listView).setAdapter(MListView.getItemAdapter(this.listView));
		}
		else
		{
			MListView.getItemAdapter(this.listView).items = MListView.getItems(this.listView);
			MListView.getItemAdapter(this.listView).notifyDataSetChanged();
		}
	}
}
