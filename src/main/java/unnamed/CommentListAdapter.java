/*
 * Binds a list of CommentItem objects to the rows of a list on the detail page. A row layout is
 * inflated only when no recycled view is given, and its child views are cached in a
 * CommentViewHolder stored as the view's tag. Each bind shows or hides each field based on its
 * value and loads the avatar through the activity's image loader at a fixed square size. It also
 * attaches three new click listeners that carry the item and its position. The items list is
 * package-visible, and the delete flow in RemoveItemAnimListener removes entries from it before
 * notifying the adapter.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.component.LayoutImageView;
import cn.zhui.client3213690.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseAdapter {
	/**
	 * Shared with the listeners and the delete flow, which remove entries from it; getCount always
	 * reports its current size.
	 */
	ArrayList items;

	final WeShopDetailPageView detailView;
	private LayoutInflater inflater;

	private int thumbSize;

	public CommentListAdapter(WeShopDetailPageView view, ArrayList items) {
		super();
		this.detailView = view;
		
		this.items = items;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.detailView));
		// Square avatar size in pixels, computed once from DensityUtils.dipToPx with 40. It is
		// passed as both width and height to the URL builder and to the loader.
		this.thumbSize = DensityUtils.dipToPx(WeShopDetailPageView.getActivity(this.detailView), 40.0f);
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so an item's id changes when an earlier item is removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommentItem commentItem = (CommentItem) this.items.get(position);
		CommentViewHolder holder;

		// A null element is not bound, and convertView is returned as given, which is null when no
		// recycled view was supplied.
		if (commentItem != null) {
			if (convertView == null) {
				convertView = this.inflater.inflate(R.layout.weshop_comment_list_item,
						(ViewGroup) null);
				holder = new CommentViewHolder(this);
				holder.avatar = (ImageView) convertView.findViewById(R.id.weshop_comment_list_item_avatar);
				holder.nameView = (TextView) convertView.findViewById(R.id.weshop_comment_list_item_username);
				holder.badge = (ImageView) convertView.findViewById(R.id.weshop_user_badge);
				holder.timeView = (TextView) convertView.findViewById(R.id.weshop_comment_list_item_time);
				holder.contentView = (TextView) convertView.findViewById(R.id.weshop_comment_list_item_content);
				holder.likeIcon = (ImageView) convertView.findViewById(R.id.weshop_list_icon_like);
				holder.replyButton = (TextView) convertView.findViewById(R.id.weshop_comment_list_item_reply_button);
				holder.imageGrid = (LayoutImageView) convertView.findViewById(R.id.weshop_comment_list_item_images);
				// Caching the holder in the tag lets recycled rows skip the findViewById lookups
				// on later binds.
				convertView.setTag(holder);
			} else {
				holder = (CommentViewHolder) convertView.getTag();
			}

			// Every field is set or hidden on each bind because a recycled row still shows the
			// values of its previous item.
			if (commentItem.images != null && commentItem.images.size() > 0) {
				holder.imageGrid.setVisibility(View.VISIBLE);
				holder.imageGrid.setImageResource(WeShopDetailPageView.getActivity(this.detailView), commentItem.images);
			} else {
				holder.imageGrid.setVisibility(View.GONE);
			}

			// The string fields are compared with equals, so they must be non-null; an empty
			// string hides its view.
			if (!commentItem.avatarUrl.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);

				WeShopDetailPageView.getActivity(this.detailView)
				.imageLoader
				.loadImage(WeShopDetailPageView.getActivity(this.detailView),
						Logger
						.getImageUrl(WeShopDetailPageView.getActivity(this.detailView),
								commentItem.avatarUrl, this.thumbSize,
								this.thumbSize), holder.avatar,
								WeShopDetailPageView.getActivity(this.detailView)
								.defaultImage, this.thumbSize,
								this.thumbSize, null, 0);
			} else {
				holder.avatar.setVisibility(View.GONE);
			}

			if (!commentItem.userName.equals("")) {
				holder.nameView.setVisibility(View.VISIBLE);
				holder.nameView.setText(commentItem.userName);
			} else {
				holder.nameView.setVisibility(View.GONE);
			}

			// A value of 0 hides the badge, 1 picks the expert drawable, and any other value picks
			// the seller drawable.
			if (commentItem.badgeType != 0) {
				holder.badge.setVisibility(View.VISIBLE);
				if (commentItem.badgeType == 1) {
					holder.badge
					.setImageResource(R.drawable.weshop_badge_o2o_expert);
				} else {
					holder.badge.setImageResource(R.drawable.weshop_badge_seller);
				}
			} else {
				holder.badge.setVisibility(View.GONE);
			}

			if (!commentItem.time.equals("")) {
				holder.timeView.setVisibility(View.VISIBLE);
				holder.timeView.setText(commentItem.time);
			} else {
				holder.timeView.setVisibility(View.GONE);
			}

			if (!commentItem.content.equals("")) {
				holder.contentView.setVisibility(View.VISIBLE);
				holder.contentView.setText(commentItem.content);
			} else {
				holder.contentView.setVisibility(View.GONE);
			}

			if (commentItem.replyVisible) {
				holder.replyButton.setVisibility(View.VISIBLE);
			} else {
				holder.replyButton.setVisibility(View.GONE);
			}

			// New listeners are created on each bind so that a recycled row acts on the item and
			// position it now shows, not on the ones it was built for.
			holder.replyButton.setOnClickListener(new ReplyButtonClickListener(
					this, commentItem, position));
			// The like icon gets the listener that fills the reply input with an @mention of this
			// comment's author.
			holder.likeIcon.setOnClickListener(new ReplyClickListener(this,
					commentItem, position));
			holder.avatar.setOnClickListener(new UserProfileClickListener(this,
					commentItem));
		}

		return convertView;
	}
}
