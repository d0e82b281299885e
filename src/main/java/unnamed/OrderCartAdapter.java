package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cart list with two row kinds. Items with a name are product rows (child layout), and items
 * without one are shop rows (parent layout).
 */
public final class OrderCartAdapter extends BaseAdapter {
	/* 存放购物项集合 */
	private ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	private BaseActivity activity;
	final WeShopOrderCartView cartView;
	/**
	 * -1 means no row's quantity field should take focus.
	 */
	int focusedPosition = -1;
	
	/**
	 * OrderCartAdapter构造函数
	 * @param paramAddressView 对应view
	 * @param paramArrayList0 购物项集合
	 * @param paramBaseActivity0 当前活动
	 */
	public OrderCartAdapter(WeShopOrderCartView paramAddressView, ArrayList paramArrayList0, BaseActivity paramBaseActivity0) {
		super();
		this.cartView = paramAddressView;
		this.activity = paramBaseActivity0;
		this.items = paramArrayList0;
		this.inflater = LayoutInflater.from(this.activity);
	}
	
	/**
	 * 获取购物车数量
	 */
	public final int getCount() {
		return this.items.size();
	}
	
	/**
	 * 根据位置获取购物车
	 */
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}
	
	/**
	 * 根据位置获取id
	 */
	public final long getItemId(int paramInt) {
		return paramInt;
	}
	
	/**
	 * 获取购物项view
	 */
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		OrderCartViewHolder localOrderCartViewHolder;
		if (paramView == null) {
			// The equals here is the adapter's own, and the adapter is never equal to a String.
			// The test therefore reduces to name != null.
			if ((((CartItem)this.items.get(paramInt)).name != null) && (!equals(((CartItem)this.items.get(paramInt)).name))) {
				localOrderCartViewHolder = new OrderCartViewHolder(this.cartView);
				paramView = this.inflater.inflate(R.layout.shopping_cart_product_child_item_layout, null);
				localOrderCartViewHolder.nameView = ((TextView)paramView.findViewById(R.id.cart_product_name_view));
				localOrderCartViewHolder.priceView = ((TextView)paramView.findViewById(R.id.cart_product_goods_price));
				localOrderCartViewHolder.editView = ((EditText)paramView.findViewById(R.id.cart_product_goods_quantity));
			} else {
				localOrderCartViewHolder = new OrderCartViewHolder(this.cartView);
				paramView = this.inflater.inflate(R.layout.shopping_cart_product_parent_item_layout, null);
				localOrderCartViewHolder.shopNameView = ((TextView)paramView.findViewById(R.id.shop_associated));
				localOrderCartViewHolder.quantityView = ((TextView)paramView.findViewById(R.id.cart_product_total_num));
				localOrderCartViewHolder.subtotalView = ((TextView)paramView.findViewById(R.id.cart_product_total_price));
				localOrderCartViewHolder.tagView = ((TextView)paramView.findViewById(R.id.order_tags_desc));
				paramView.findViewById(R.id.linear_prodcut_attr);
				paramView.findViewById(R.id.cart_base_price);
				localOrderCartViewHolder.pointsView = ((TextView)paramView.findViewById(R.id.cart_base_points));
				localOrderCartViewHolder.noteView = ((TextView)paramView.findViewById(R.id.cart_item_note_view));
				localOrderCartViewHolder.actionLayout = ((LinearLayout)paramView.findViewById(R.id.shop_base_layout));
				localOrderCartViewHolder.discountLayout = ((RelativeLayout)paramView.findViewById(R.id.discount_layout_view));
				localOrderCartViewHolder.bottomLayout = ((RelativeLayout)paramView.findViewById(R.id.bottom_layout_view));
				localOrderCartViewHolder.statusView = ((TextView)paramView.findViewById(R.id.discount_status_view));
				localOrderCartViewHolder.totalView = ((TextView)paramView.findViewById(R.id.cart_product_total_num_view));
			}
			paramView.setTag(localOrderCartViewHolder);
		} else {
			localOrderCartViewHolder = (OrderCartViewHolder)paramView.getTag();
			// A recycled row is reused only if it is the right kind. Child rows have nameView set
			// and parent rows have shopNameView set; otherwise a fresh layout is inflated and
			// tagged.
			if ((((CartItem)this.items.get(paramInt)).name != null) && (localOrderCartViewHolder.nameView == null)) {
				localOrderCartViewHolder = new OrderCartViewHolder(this.cartView);
				paramView = this.inflater.inflate(R.layout.shopping_cart_product_child_item_layout, null);
				localOrderCartViewHolder.nameView = ((TextView)paramView.findViewById(R.id.cart_product_name_view));
				localOrderCartViewHolder.priceView = ((TextView)paramView.findViewById(R.id.cart_product_goods_price));
				localOrderCartViewHolder.editView = ((EditText)paramView.findViewById(R.id.cart_product_goods_quantity));
				paramView.setTag(localOrderCartViewHolder);
			} else if ((((CartItem)this.items.get(paramInt)).name == null) && (localOrderCartViewHolder.shopNameView == null)) {
				localOrderCartViewHolder = new OrderCartViewHolder(this.cartView);
				paramView = this.inflater.inflate(R.layout.shopping_cart_product_parent_item_layout, null);
				localOrderCartViewHolder.shopNameView = ((TextView)paramView.findViewById(R.id.shop_associated));
				localOrderCartViewHolder.quantityView = ((TextView)paramView.findViewById(R.id.cart_product_total_num));
				localOrderCartViewHolder.subtotalView = ((TextView)paramView.findViewById(R.id.cart_product_total_price));
				localOrderCartViewHolder.tagView = ((TextView)paramView.findViewById(R.id.order_tags_desc));
				paramView.findViewById(R.id.linear_prodcut_attr);
				paramView.findViewById(R.id.cart_base_price);
				localOrderCartViewHolder.pointsView = ((TextView)paramView.findViewById(R.id.cart_base_points));
				localOrderCartViewHolder.noteView = ((TextView)paramView.findViewById(R.id.cart_item_note_view));
				localOrderCartViewHolder.actionLayout = ((LinearLayout)paramView.findViewById(R.id.shop_base_layout));
				localOrderCartViewHolder.discountLayout = ((RelativeLayout)paramView.findViewById(R.id.discount_layout_view));
				localOrderCartViewHolder.bottomLayout = ((RelativeLayout)paramView.findViewById(R.id.bottom_layout_view));
				localOrderCartViewHolder.statusView = ((TextView)paramView.findViewById(R.id.discount_status_view));
				localOrderCartViewHolder.totalView = ((TextView)paramView.findViewById(R.id.cart_product_total_num_view));
				paramView.setTag(localOrderCartViewHolder);
			}
		}
		final CartItem localItem = (CartItem)this.items.get(paramInt);
		if ((((CartItem)this.items.get(paramInt)).name != null) && (!equals(((CartItem)this.items.get(paramInt)).name))) {
			localOrderCartViewHolder.nameView.setText(localItem.name);
			localOrderCartViewHolder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", new Object[] { Double.valueOf(localItem.price) }));
			// The touch listener gets the position and the text watcher gets the item itself.
			localOrderCartViewHolder.editView.setOnTouchListener(new QuantityTouchListener(this, paramInt));
			QuantityTextWatcher.attach(localOrderCartViewHolder.editView, new QuantityTextWatcher(this, localItem));
			// Focus is cleared on every bind and given back only at focusedPosition, so at most
			// this one quantity field keeps focus after rebinding.
			localOrderCartViewHolder.editView.clearFocus();
			if ((this.focusedPosition != -1) && (this.focusedPosition == paramInt)) {
				localOrderCartViewHolder.editView.requestFocus();
			}
		} else {
			localOrderCartViewHolder.shopNameView.setText(localItem.shopName);
			// For example, a totalCount of 3 shows "3", then the suffix string, then two spaces.
			localOrderCartViewHolder.quantityView.setText(localItem.totalCount + this.activity.getResources().getString(R.string.category_suffix) + "  ");
			localOrderCartViewHolder.subtotalView.setText(localItem.totalPrice);
			localOrderCartViewHolder.tagView.setText(localItem.tags.getDescription());
			boolean bool;
			// Only discounted shop rows show the bottom, action and discount layouts; all others
			// hide all three.
			if (localItem.hasDiscount) {
				localOrderCartViewHolder.bottomLayout.setVisibility(View.VISIBLE);
				// groupInfoMap must hold a non-empty list for this groupId; the name of its first
				// entry is shown.
				localOrderCartViewHolder.totalView.setText(((CartGroupInfo)((ArrayList)this.cartView.groupInfoMap.get(Integer.valueOf(localItem.groupId))).get(0)).name);
				localOrderCartViewHolder.actionLayout.setVisibility(View.VISIBLE);
				// couponMap must hold a list for this groupId. An empty list hides the discount
				// layout and falls through to the group-entry check below.
				if (((ArrayList)this.cartView.couponMap.get(localItem.groupId)).size() > 0) {
					localOrderCartViewHolder.discountLayout.setVisibility(View.VISIBLE);
					bool = false;
					// Every selected coupon rewrites the status, so if several are selected the
					// last one wins.
					for (int i = 0; i < ((ArrayList)this.cartView.couponMap.get(localItem.groupId)).size(); i++) {
						CouponInfo localCouponInfo = (CouponInfo)((ArrayList)this.cartView.couponMap.get(localItem.groupId)).get(i);
						if (localCouponInfo.selected) {
							switch (localCouponInfo.type) {
							// Type 0 means no coupon is used. It shows the group entries and
							// resets the selected coupon id to -1.
							case 0:
								localOrderCartViewHolder.statusView.setText(this.activity.getResources().getString(R.string.order_cart_coupon_info_desc));
								localOrderCartViewHolder.actionLayout.setVisibility(View.VISIBLE);
								this.cartView.fillGroupLayout((List)this.cartView.groupInfoMap.get(Integer.valueOf(localItem.groupId)), localOrderCartViewHolder.actionLayout);
								WeShopOrderCartView.setSelectedCouponId(this.cartView, localItem.groupId, -1);
								bool = true;
								break;
							// Types 1 and 3 hide the action layout and record this coupon's id as
							// the selected one.
							case 1:
								localOrderCartViewHolder.actionLayout.setVisibility(View.GONE);
								localOrderCartViewHolder.statusView.setText(localCouponInfo.discount.value + this.activity.getResources().getString(R.string.order_cart_selected_coupon_info_desc));
								WeShopOrderCartView.setSelectedCouponId(this.cartView, localItem.groupId, localCouponInfo.id);
								bool = true;
								break;
							case 3:
								localOrderCartViewHolder.actionLayout.setVisibility(View.GONE);
								localOrderCartViewHolder.statusView.setText(localCouponInfo.discount.value + this.activity.getResources().getString(R.string.order_cart_selected_order_coupon_info_desc));
								WeShopOrderCartView.setSelectedCouponId(this.cartView, localItem.groupId, localCouponInfo.id);
								bool = true;
								break;
							// Unknown types still count as handled, so the fallback text below is
							// skipped.
							default:
								bool = true;
							}
						}
					}
				} else {
					localOrderCartViewHolder.discountLayout.setVisibility(View.GONE);
					bool = false;
				}
				// No selected coupon: more than one group entry shows the coupon hint and fills
				// the entries; otherwise the no-coupon text is shown.
				if (!bool) {
					if (((ArrayList)this.cartView.groupInfoMap.get(localItem.groupId)).size() > 1) {
						localOrderCartViewHolder.statusView.setText(this.activity.getResources().getString(R.string.order_cart_coupon_info_desc));
						this.cartView.fillGroupLayout((List)this.cartView.groupInfoMap.get(Integer.valueOf(localItem.groupId)), localOrderCartViewHolder.actionLayout);
					} else {
						localOrderCartViewHolder.statusView.setText(this.activity.getResources().getString(R.string.order_cart_no_coupon_info));
					}
				}
			} else {
				localOrderCartViewHolder.actionLayout.setVisibility(View.GONE);
				localOrderCartViewHolder.bottomLayout.setVisibility(View.GONE);
				localOrderCartViewHolder.discountLayout.setVisibility(View.GONE);
			}
			// The click listener is set even when the discount layout is hidden.
			localOrderCartViewHolder.discountLayout.setOnClickListener(new CartGroupClickListener(this, localItem));
			// A flag of 0 hides the note; any other value shows it. The points row below follows
			// the same rule.
			if (localItem.noteFlag == 0) {
				localOrderCartViewHolder.noteView.setVisibility(View.GONE);
			} else {
				localOrderCartViewHolder.noteView.setVisibility(View.VISIBLE);
				localOrderCartViewHolder.noteView.setText(localItem.note);
			}
			if (localItem.pointsFlag == 0) {
				localOrderCartViewHolder.pointsView.setVisibility(View.GONE);
			} else {
				localOrderCartViewHolder.pointsView.setVisibility(View.VISIBLE);
				localOrderCartViewHolder.pointsView.setText(localItem.points);
			}
		}
		return paramView;
	}
}
