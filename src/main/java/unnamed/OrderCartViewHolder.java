/*
 * Caches the widgets of one cart row for either row kind. OrderCartAdapter fills only the fields
 * of the layout it inflated and tells the two kinds apart by which fields are null. The
 * constructor ignores its argument.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.view.WeShopOrderCartView;

public final class OrderCartViewHolder {
	LinearLayout actionLayout;
	TextView shopNameView;
	TextView quantityView;
	TextView subtotalView;
	TextView tagView;
	TextView pointsView;
	TextView noteView;
	TextView priceView;
	TextView totalView;
	TextView nameView;
	TextView statusView;
	EditText editView;
	RelativeLayout discountLayout;
	RelativeLayout bottomLayout;
	
	/**
	 * 构造函数
	 * @param cartView 订单中心所在view
	 */
	OrderCartViewHolder(WeShopOrderCartView cartView) {
	}
}
