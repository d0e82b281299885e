/*
 * Caches a coupon row's TextView so a recycled row skips the lookup; the constructor ignores its
 * argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3213690.view.WeShopOrderCartView;

public final class CartDiscountViewHolder {
	TextView textView;
	
	/**
	 * 构造函数
	 * @param cartView 对应的view
	 */
	CartDiscountViewHolder(WeShopOrderCartView cartView) {
	}
}
