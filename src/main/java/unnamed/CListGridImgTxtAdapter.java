/*
 * Fills grid cells with the shared row helper and launches an entry's first action on a tap. This
 * one object is both the grid's adapter and its item-click listener. It starts with no entries
 * until setItems is called.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import cn.zhui.client3213690.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/** The image+text grid's cells (CListGridImgTxtView): an entry's image and title; a tap opens its first action. */
public final class CListGridImgTxtAdapter extends BaseListAdapter implements AdapterView.OnItemClickListener {
	private BaseActivity activity;
	private List<ActionEntry> items = new ArrayList<ActionEntry>();

	public CListGridImgTxtAdapter(BaseActivity activity) {
		// No list settings and no list go to the base; entries come only from setItems.
		super(activity, null, null);
		this.activity = activity;
	}

	/** Shows these entries from now on. */
	public final void setItems(List items) {
		// The given list is copied, so later changes to the caller's list are not shown until
		// setItems is called again.
		this.items = new ArrayList<ActionEntry>(items);
		notifyDataSetChanged();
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
		return pos;
	}

	@Override
	protected final View createItemView(int pos, View view, ViewGroup parent) {
		return CListFullItemAdapter.row(activity, view, items.get(pos).image, items.get(pos).title);
	}

	@Override
	public final void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
		// Tapping an entry that has no actions does nothing.
		if (!items.get(pos).actions.isEmpty()) {
			ActionLauncher.launch(activity, (ActionItem) items.get(pos).actions.get(0), null);
		}
	}
}
