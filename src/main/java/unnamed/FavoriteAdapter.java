/*
 * Binds favourite entries to clist_item rows: each bind shows the entry's title and a 60dp image
 * and attaches one FavoriteClickListener to both the row and its remove button. The listener tells
 * the two apart by view id, and its FavoriteRemoveTask carries this adapter, the entry and a fresh
 * holder.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.CListView;

import java.util.List;

/** CListView's rows (ActionEntry): image and title; a tap opens the entry, its button removes it. */
public final class FavoriteAdapter extends BaseListAdapter {
	final CListView listView;
	/**
	 * Package-visible because the click listener and the removal task reach the activity through
	 * it.
	 */
	final BaseActivity context;
	final List items;

	public FavoriteAdapter(CListView listView, BaseActivity context, List items) {
		super(context, new ListConfig(), items);
		this.listView = listView;
		this.context = context;
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	protected final View createItemView(int position, View view, ViewGroup parent) {
		// Items are held as a raw list, and each one is expected to be an ActionEntry.
		ActionEntry entry = (ActionEntry) items.get(position);
		if (view == null) {
			// A recycled row is reused as it is; only its views' contents and listeners are
			// replaced below.
			view = LayoutInflater.from(context).inflate(R.layout.clist_item, parent, false);
		}
		// a holder per bind, so a removal under way keeps the entry it was started for
		ListItemHolder holder = new ListItemHolder(null);
		holder.iconView = (ImageView) view.findViewById(R.id.iconView);
		holder.titleView = (TextView) view.findViewById(R.id.titleView);
		holder.listener = new FavoriteClickListener(new FavoriteRemoveTask(this, entry, holder));
		holder.titleView.setText(entry.title);
		int size = DensityUtils.dipToPx(context, 60.0F);
		context.imageLoader.loadImage(context, Logger.getImageUrl(context, entry.image, size, size), holder.iconView, context.defaultImage, size, size, null, 0);
		view.setOnClickListener(holder.listener);
		view.findViewById(R.id.clist_remove).setOnClickListener(holder.listener);
		return view;
	}
}
