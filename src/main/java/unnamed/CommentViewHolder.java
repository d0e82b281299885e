/*
 * Holds the child views of one comment row. CommentListAdapter fills the fields once on inflation
 * and reads them back from the row's tag on every bind.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.component.LayoutImageView;

final class CommentViewHolder {
	ImageView avatar;
	TextView nameView;
	ImageView badge;
	TextView timeView;
	TextView contentView;
	ImageView likeIcon;
	TextView replyButton;
	LayoutImageView imageGrid;

	CommentViewHolder(CommentListAdapter adapter) {
	}
}
