/*
 * Has the same shape as the entry adapter but works over page items. Rows come from
 * CListFullItemAdapter.row, so both lists look alike and share one layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.view.CListFullView;

import java.util.ArrayList;

/** A full list's page-item rows: image and title; a tap loads the list at the item's url (CListFullView). */
public final class CListFullPageAdapter extends BaseListAdapter {
	public ArrayList<ActionPageItem> items;
	private BaseActivity activity;

	public CListFullPageAdapter(CListFullView view, BaseActivity activity, ListConfig config, ArrayList<ActionPageItem> items) {
		super(activity, config, items);
		this.activity = activity;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int pos) {
		return items.get(pos);
	}

	@Override
	public final long getItemId(int pos) {
		// The id is the position, so an item's id changes when items before it are added or
		// removed.
		return pos;
	}

	@Override
	protected final View createItemView(int pos, View view, ViewGroup parent) {
		// The row shows only the item's image and title; no other field of the item is read here.
		return CListFullItemAdapter.row(activity, view, items.get(pos).image, items.get(pos).title);
	}
}
