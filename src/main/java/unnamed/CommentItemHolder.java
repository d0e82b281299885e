/*
 * Plain holder for the views of one comment entry, including its reply area and picture layout;
 * the constructor ignores its WeShopCommentListView argument and sets no field.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3213690.component.LayoutImageView;
import cn.zhui.client3213690.view.WeShopCommentListView;

public final class CommentItemHolder {
	ImageView avatar;
	TextView userName;
	ImageView vipIcon;
	TextView commentTime;
	TextView commentText;
	ImageView replyIcon;
	TextView replyText;
	LinearLayout replyLayout;
	TextView praiseText;
	LayoutImageView pictures;

	CommentItemHolder(WeShopCommentListView view) {
	}
}
