/*
 * Holds the child views of one entry in the friend dynamic list, including an image grid, so a
 * recycled row can be rebound without looking them up again. The view passed to the constructor is
 * not stored.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3213690.component.LayoutImageView;
import cn.zhui.client3213690.component.RoundImageView;
import cn.zhui.client3213690.view.WeShopFriendDynamicView;

public final class DynamicViewHolderA {
	RoundImageView avatar;
	TextView nameView;
	TextView timeView;
	TextView titleView;
	TextView contentView;
	LinearLayout commentLayout;
	LinearLayout likeLayout;
	ImageView moreIcon;
	LayoutImageView imageGrid;

	DynamicViewHolderA(WeShopFriendDynamicView view) {
	}
}
