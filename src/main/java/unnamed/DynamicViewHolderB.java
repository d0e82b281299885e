/*
 * Has the same row fields as DynamicViewHolderA, but with a count text view in place of the image
 * grid. The constructor argument is not kept.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3213690.component.RoundImageView;
import cn.zhui.client3213690.view.WeShopFriendDynamicView;

public final class DynamicViewHolderB {
	RoundImageView avatar;
	TextView nameView;
	TextView timeView;
	TextView titleView;
	TextView contentView;
	LinearLayout commentLayout;
	LinearLayout likeLayout;
	ImageView moreIcon;
	TextView countView;

	DynamicViewHolderB(WeShopFriendDynamicView view) {
	}
}
