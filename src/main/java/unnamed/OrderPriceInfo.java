/*
 * Plain holder for a price amount and a code, both strings; the constructor ignores its argument.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopOrderSubmitView;

public final class OrderPriceInfo {
	public String amount;
	public String code;
	
	/**
	 * 构造函数
	 * @param submitView 对应view
	 */
	public OrderPriceInfo(WeShopOrderSubmitView submitView) {
	}
}
