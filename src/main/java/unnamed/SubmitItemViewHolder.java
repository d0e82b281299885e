/*
 * Caches a submit coupon row's TextView for reuse; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.zhui.client3213690.view.WeShopOrderSubmitView;

public final class SubmitItemViewHolder {
	TextView textView;
	
	/**
	 * 构造函数
	 * @param submitView 对应view
	 */
	SubmitItemViewHolder(WeShopOrderSubmitView submitView) {
	}
}
