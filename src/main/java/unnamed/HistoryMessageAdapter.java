package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

/**
 * Chat history rows. Messages with mine set use the right-side layout and the others use the
 * left-side one.
 */
public final class HistoryMessageAdapter extends BaseAdapter {
	ArrayList items;

	BaseActivity activity;

	private LayoutInflater inflater;

	final WeShopMessageHistroyListView listView;
	
	private int avatarSize;

	private int viewTypeSelf = 0;

	private int viewTypeOther = 1;

	public HistoryMessageAdapter(WeShopMessageHistroyListView view,
			BaseActivity ctx, ArrayList list) {
		listView = view;
		this.activity = ctx;
		this.items = list;
		this.inflater = LayoutInflater.from(ctx);
		avatarSize = DensityUtils.dipToPx(ctx, 48.0F);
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

	public final int getItemViewType(int position) {
		ChatMessage m = (ChatMessage) this.items.get(position);
		// This must agree with the layout choice in getView. Otherwise a recycled row from the
		// other side would be reused.
		return m.mine ? viewTypeSelf : viewTypeOther;
	}

	/**
	 * This must equal the number of distinct values that getItemViewType returns.
	 */
	public final int getViewTypeCount() {
		return 2;
	}

	public final View getView(int index, View convertView, ViewGroup parent) {
		View rowView = convertView != null && ((ChatMessage) this.items.get(index)).id != 0 ? convertView : new View(this.activity);

		ChatMessage msg = (ChatMessage) this.items.get(index);

		// id == 0 marks the load-more placeholder row.
		if (msg.id != 0) {

			MessageViewHolder holder;
			// A view with no tag comes from the placeholder branch, so it can't be reused as a
			// message row and is inflated again.
			if (convertView == null || convertView.getTag() == null) {
				holder = new MessageViewHolder(listView);
				if (msg.mine) {
					rowView = View.inflate(activity, R.layout.listitem_shop_message_right, null);
				} else {
					rowView = View.inflate(activity, R.layout.listitem_shop_message_left, null);
				}

				holder.timeText = (TextView) rowView
						.findViewById(R.id.message_item_time);
				holder.avatar = (ImageView) rowView
						.findViewById(R.id.message_item_avatar);
				rowView.findViewById(2131362311);
				holder.contentText = (TextView) rowView
						.findViewById(R.id.message_item_content_text);
				rowView.findViewById(2131362313);
				holder.image = (ImageView) rowView
						.findViewById(R.id.messageItemImage);
				rowView.setTag(holder);
			} else {
				// 把tag对象中缓存的节点取出来
				holder = (MessageViewHolder) rowView.getTag();
			}

			activity.imageLoader.loadImage(activity,
					Logger.getImageUrl(activity, msg.avatar,avatarSize,avatarSize),
					holder.avatar, activity.defaultImage,avatarSize,avatarSize,null,0);
			// A new listener is set on every bind, so a recycled row never keeps the previous
			// message.
			holder.avatar.setOnClickListener(new AvatarClickListener(this,msg));
			
			// Null or empty content hides the text view. Otherwise its width is limited to half of
			// activity.screenWidth.
			if ((msg.text == null || msg.text.equals(""))) {
				holder.contentText.setVisibility(View.GONE);
			} else {
				holder.contentText.setVisibility(View.VISIBLE);
				holder.contentText.setMaxWidth(activity.screenWidth * 1 / 2);
				holder.contentText.setText(msg.text);
			}
			// Empty time means RefreshMessagesRunnable hid the time because it was less than 20
			// minutes after the message it was compared with. time must not be null.
			if(msg.time.equals(""))
				holder.timeText.setVisibility(View.GONE);
			else
			{
				holder.timeText.setVisibility(View.VISIBLE);
				holder.timeText.setText(msg.time);
			}
			// shareId == 0 means there is no image. A nonzero shareId is matched against ShareItem.id when the
			// image is tapped.
			if(msg.shareId == 0) {
				holder.image.setVisibility(View.GONE);
			} else {
				holder.image.setVisibility(View.VISIBLE);
				holder.image.setOnClickListener(new ShowImagePreviewListener(this,msg));
			}
		} else {
			// When isLoading is false, the placeholder shows the load-failed text and reloads on tap.
			// Otherwise an empty view is returned.
			if(!WeShopMessageHistroyListView.isLoading(listView))
			{
				rowView = this.inflater.inflate(R.layout.loadmorepage, null);
				rowView.findViewById(R.id.tv_load_failed).setVisibility(View.VISIBLE);
				rowView.findViewById(R.id.tv_load_no_more_data_tips).setVisibility(View.GONE);
				rowView.findViewById(R.id.v_without_coupon_tips).setVisibility(View.GONE);
				rowView.findViewById(R.id.v_without_product).setVisibility(View.GONE);
				rowView.findViewById(R.id.loadMoreProgressBar).setVisibility(View.GONE);
				rowView.findViewById(R.id.tv_loading).setVisibility(View.GONE);
				rowView.findViewById(R.id.title).setVisibility(View.GONE);
				rowView.setOnClickListener(new ReloadClickListener(this));
			}
		}
		return rowView;
	}
}
