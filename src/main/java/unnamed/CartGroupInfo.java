/*
 * Plain holder for one group entry's quantity, title and name; the constructor ignores the cart
 * view passed in.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopOrderCartView;

public final class CartGroupInfo {
	public int quantity;
	public String title;
	public String name;
	
	/**
	 * 构造函数
	 * @param cartView 购物车view
	 */
	public CartGroupInfo(WeShopOrderCartView cartView) {
	}
}
