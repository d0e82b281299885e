/*
 * Holds a list row's child views so the adapter looks them up only once per inflated row; the
 * constructor ignores its list view argument.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.view.MListView;

public final class ListItemHolder
{
	ImageView iconView;
	TextView titleView;
	TextView dateView;
	TextView sourceView;
	TextView badgeView;
	TextView countView;
	ImageView arrowView;
	FavoriteClickListener listener;
	ListItemHolder(MListView listView)
	{
	}
}
