/*
 * Backs a full list with the entries passed in and builds each row through the static row helper.
 * The page adapter and the grid adapter use the same helper, so a change to it changes all three.
 * Each row's id is its position.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.CListFullView;

import java.util.ArrayList;

/** A full list's entry rows: image and title; a tap opens the entry's first action (CListFullView). */
public final class CListFullItemAdapter extends BaseListAdapter {
	public ArrayList<ActionEntry> items;
	private BaseActivity activity;

	public CListFullItemAdapter(CListFullView view, BaseActivity activity, ListConfig config, ArrayList<ActionEntry> items) {
		super(activity, config, items);
		this.activity = activity;
		this.items = items;
	}

	/** A row (layout clistfull_item) showing image and title; also the image+text grid's cell. */
	static View row(BaseActivity activity, View view, String image, String title) {
		// A view passed back for reuse is used as it is. Only a null one inflates the layout, and
		// the image and title are then set on either.
		if (view == null) {
			view = LayoutInflater.from(activity).inflate(R.layout.clistfull_item, null);
		}
		// The image is requested as a 64 dp square in pixels, with the activity's default image
		// shown meanwhile. For example, on a density-2 screen 64 * 2 + 0.5 truncates to 128.
		int size = DensityUtils.dipToPx(activity, 64);
		activity.imageLoader.loadImage(activity, Logger.getImageUrl(activity, image, size, size),
				(ImageView) view.findViewById(R.id.clistfull_image), activity.defaultImage, size, size, null, 0);
		((TextView) view.findViewById(R.id.clistfull_title)).setText(title);
		return view;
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
		return row(activity, view, items.get(pos).image, items.get(pos).title);
	}
}
