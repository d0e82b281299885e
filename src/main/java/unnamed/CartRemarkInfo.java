/*
 * Plain holder for a remark and its type; remark starts as an empty string rather than null.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopOrderCartView;

public final class CartRemarkInfo {
	public int type;
	String remark = "";
	
	/**
	 * 构造函数
	 * @param cartView 购物车view
	 */
	public CartRemarkInfo(WeShopOrderCartView cartView) {
	}
}
