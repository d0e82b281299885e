/*
 * Binds message summaries to rows of the last-message list. createItemView inflates
 * listitem_shop_message only when there is no tagged view to recycle, and it caches the child
 * views in a LastMessageViewHolder tag. It then fills the title, unread badge, content, formatted
 * time and avatar, and sets a LastMessageClickListener on the row. The same List is held here and
 * passed to BaseListAdapter, so rows the caller adds to it appear after notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class LastMessageAdapter extends BaseListAdapter {
	private List items;
	BaseActivity activity;
	private LayoutInflater inflater;

	private WeShopMessageLastListView listView;
	
	public LastMessageAdapter(WeShopMessageLastListView view,
			BaseActivity ctx, ListConfig cfg, List list) {
		super(ctx, cfg, list);
		listView = view;
		this.activity = ctx;
		this.inflater = LayoutInflater.from(ctx);
		this.items = list;
	}

	public final int getCount() {
		return this.items.size();
	}

	public final Object getItem(int index) {
		return this.items.get(index);
	}

	public final long getItemId(int index) {
		return index;
	}


	@Override
	protected final View createItemView(int index, View convertView, ViewGroup parent) {
		View rowView = convertView != null ? convertView : new View(this.activity);
		MessageSummary msg = (MessageSummary) this.items.get(index);

		// Rows with id == 0 are not bound, and an empty view is returned.
		if (((MessageSummary) this.items.get(index)).id != 0) {
			LastMessageViewHolder holder;
			if (convertView == null || convertView.getTag() == null) {
				rowView = this.inflater.inflate(
						R.layout.listitem_shop_message, null);
				holder = new LastMessageViewHolder(listView);
				holder.avatar = (ImageView) rowView
						.findViewById(R.id.messageLastAvatar);
				holder.title = (TextView) rowView
						.findViewById(R.id.messageLastTitle);
				holder.unreadCount = (TextView) rowView
						.findViewById(R.id.messageLastUnreadCount);
				holder.timeText = (TextView) rowView
						.findViewById(R.id.messageLastDatetime);
				holder.contentText = (TextView) rowView
						.findViewById(R.id.messageLastContent);
				rowView.setTag(holder);
			} else {
				// 把tag对象中缓存的节点取出来
				holder = (LastMessageViewHolder) rowView.getTag();
			}

			holder.title.setText(msg.title);
			// Zero uses INVISIBLE, so the badge keeps its space in the layout. Counts above 99 are
			// capped, e.g. 150 shows 99+ and 42 shows 42.
			if (msg.unreadCount == 0) {
				holder.unreadCount.setVisibility(View.INVISIBLE);
			} else {
				holder.unreadCount.setVisibility(View.VISIBLE);
				if (msg.unreadCount > 99) {
					holder.unreadCount.setText("99+");
				} else {
					holder.unreadCount.setText(msg.unreadCount + "");
				}
			}
			holder.contentText.setText(msg.text);
			// Cleared before parsing, so a recycled row does not keep the previous row's time when
			// time is empty or fails to parse.
			holder.timeText.setText("");
			try {
				// time is parsed with getServerFormat's pattern and shown in getShownFormat's. If time is null, empty or
				// unparseable, the time stays empty.
				if(msg.time!=null && !msg.time.equals("")) {
					holder.timeText.setText(WeShopMessageLastListView.getShownFormat(listView).format(WeShopMessageLastListView.getServerFormat(listView).parse(msg.time)));
				}
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// Both size arguments are 0 here, for getImageUrl and for loadImage.
			activity.imageLoader.loadImage(activity,
					Logger.getImageUrl(activity, msg.avatar,0,0),
					holder.avatar, activity.defaultImage, 0,0,null,0);
			// A new listener is made on every bind, so a recycled row opens the summary at its
			// current position.
			rowView.setOnClickListener(new LastMessageClickListener(this,msg));
		}
		return rowView;
	}
}
