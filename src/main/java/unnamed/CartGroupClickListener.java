/*
 * Click handler for a shop group's discount area that opens the coupon dialog for that group.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

final class CartGroupClickListener implements View.OnClickListener {
	private OrderCartAdapter adapter;
	private CartItem item;
	
	/**
	 * 构造函数
	 * @param adapter 包含购物车信息
	 * @param item 购物项信息
	 */
	CartGroupClickListener(OrderCartAdapter adapter, CartItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	/**
	 * 点击后弹出折扣框
	 */
	public final void onClick(View v) {
		// Both lists are looked up by groupId in the cart view's shared maps when the click
		// happens, so the dialog gets the maps' current contents and not those from when the row
		// was bound.
		WeShopOrderCartView.showCouponDialog(this.adapter.cartView, this.item.groupId, (List)adapter.cartView.groupInfoMap.get(Integer.valueOf(this.item.groupId)), (ArrayList)adapter.cartView.couponMap.get(Integer.valueOf(this.item.groupId)));
	}
}
