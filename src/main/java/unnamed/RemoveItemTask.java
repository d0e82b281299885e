/*
 * Removes one item from a list adapter's backing items, reaching the item, adapter and list view
 * through the holder's listener task. When the last item goes, the content list is hidden and an
 * empty tip with the favorite_empty text is shown. Otherwise, the list view's adapter is told that
 * its data changed.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.CListView;

final class RemoveItemTask implements Runnable
{
	private ListItemHolder holder;
	RemoveItemTask(ListItemHolder holder){this.holder = holder;}
	@Override
	public final void run()
	{
		this.holder.listener.task.adapter.items.remove(this.holder.listener.task.item);
		// At zero items the list is replaced by the tip rather than refreshed.
		if (this.holder.listener.task.adapter.items.size() == 0)
		{
			CListView.getContentList(this.holder.listener.task.adapter.listView).setVisibility(View.GONE);
			CListView.getEmptyTipView(this.holder.listener.task.adapter.listView).setVisibility(View.VISIBLE);
			((TextView)this.holder.listener.task.adapter.listView.findViewById(R.id.personnal_list_tip_label)).setText(this.holder.listener.task.adapter.context.getResources().getString(R.string.favorite_empty));
		} 
		else
		{
			CListView.getListAdapter(this.holder.listener.task.adapter.listView).notifyDataSetChanged();
		}
	}
}
