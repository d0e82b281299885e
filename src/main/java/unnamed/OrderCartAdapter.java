/*
 * Binds the order cart list, where each CartItem is either a product line, which has a name, or a
 * shop group header, whose name is null. getView picks or reuses one of two layouts by that rule
 * and caches the widgets in an OrderCartViewHolder tag. A product row gets its name, price and a
 * quantity field; a group row gets its totals, tags, note, points and discount state. The discount
 * state reads the cart view's groupInfoMap and couponMap for the item's groupId and records the
 * chosen coupon back through WeShopOrderCartView.setSelectedCouponId. Tapping a group's discount
 * area opens the coupon dialog through CartGroupClickListener.
 */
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

public final class OrderCartAdapter extends BaseAdapter {
	/* 存放购物项集合 */
	private ArrayList items = new ArrayList();
	private LayoutInflater inflater;
	private BaseActivity activity;
	final WeShopOrderCartView cartView;
	/**
	 * Position of the row whose quantity field should hold focus after a redraw; -1 means no row.
	 * The field is package-visible, so other classes in this package can change it.
	 */
	int focusedPosition = -1;
	
	/**
	 * OrderCartAdapter构造函数
	 * @param cartView 对应view
	 * @param items 购物项集合
	 * @param activity 当前活动
	 */
	public OrderCartAdapter(WeShopOrderCartView cartView, ArrayList items, BaseActivity activity) {
		super();
		this.cartView = cartView;
		this.activity = activity;
		this.items = items;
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
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	
	/**
	 * 根据位置获取id
	 */
	public final long getItemId(int position) {
		return position;
	}
	
	/**
	 * 获取购物项view
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		OrderCartViewHolder holder;
		if (convertView == null) {
			// A fresh view gets the product layout when the item has a name and the group layout
			// otherwise. Only the holder fields of the chosen layout are set; the rest stay null.
			if ((((CartItem)this.items.get(position)).name != null) && (!equals(((CartItem)this.items.get(position)).name))) {
				holder = new OrderCartViewHolder(this.cartView);
				convertView = this.inflater.inflate(R.layout.shopping_cart_product_child_item_layout, null);
				holder.nameView = ((TextView)convertView.findViewById(R.id.cart_product_name_view));
				holder.priceView = ((TextView)convertView.findViewById(R.id.cart_product_goods_price));
				holder.editView = ((EditText)convertView.findViewById(R.id.cart_product_goods_quantity));
			} else {
				holder = new OrderCartViewHolder(this.cartView);
				convertView = this.inflater.inflate(R.layout.shopping_cart_product_parent_item_layout, null);
				holder.shopNameView = ((TextView)convertView.findViewById(R.id.shop_associated));
				holder.quantityView = ((TextView)convertView.findViewById(R.id.cart_product_total_num));
				holder.subtotalView = ((TextView)convertView.findViewById(R.id.cart_product_total_price));
				holder.tagView = ((TextView)convertView.findViewById(R.id.order_tags_desc));
				convertView.findViewById(R.id.linear_prodcut_attr);
				convertView.findViewById(R.id.cart_base_price);
				holder.pointsView = ((TextView)convertView.findViewById(R.id.cart_base_points));
				holder.noteView = ((TextView)convertView.findViewById(R.id.cart_item_note_view));
				holder.actionLayout = ((LinearLayout)convertView.findViewById(R.id.shop_base_layout));
				holder.discountLayout = ((RelativeLayout)convertView.findViewById(R.id.discount_layout_view));
				holder.bottomLayout = ((RelativeLayout)convertView.findViewById(R.id.bottom_layout_view));
				holder.statusView = ((TextView)convertView.findViewById(R.id.discount_status_view));
				holder.totalView = ((TextView)convertView.findViewById(R.id.cart_product_total_num_view));
			}
			convertView.setTag(holder);
		} else {
			// Both row kinds share one list, so a recycled view may come from the other kind. A
			// null field in its holder shows this, and such a view is dropped and the right layout
			// inflated in its place.
			holder = (OrderCartViewHolder)convertView.getTag();
			if ((((CartItem)this.items.get(position)).name != null) && (holder.nameView == null)) {
				holder = new OrderCartViewHolder(this.cartView);
				convertView = this.inflater.inflate(R.layout.shopping_cart_product_child_item_layout, null);
				holder.nameView = ((TextView)convertView.findViewById(R.id.cart_product_name_view));
				holder.priceView = ((TextView)convertView.findViewById(R.id.cart_product_goods_price));
				holder.editView = ((EditText)convertView.findViewById(R.id.cart_product_goods_quantity));
				convertView.setTag(holder);
			} else if ((((CartItem)this.items.get(position)).name == null) && (holder.shopNameView == null)) {
				holder = new OrderCartViewHolder(this.cartView);
				convertView = this.inflater.inflate(R.layout.shopping_cart_product_parent_item_layout, null);
				holder.shopNameView = ((TextView)convertView.findViewById(R.id.shop_associated));
				holder.quantityView = ((TextView)convertView.findViewById(R.id.cart_product_total_num));
				holder.subtotalView = ((TextView)convertView.findViewById(R.id.cart_product_total_price));
				holder.tagView = ((TextView)convertView.findViewById(R.id.order_tags_desc));
				convertView.findViewById(R.id.linear_prodcut_attr);
				convertView.findViewById(R.id.cart_base_price);
				holder.pointsView = ((TextView)convertView.findViewById(R.id.cart_base_points));
				holder.noteView = ((TextView)convertView.findViewById(R.id.cart_item_note_view));
				holder.actionLayout = ((LinearLayout)convertView.findViewById(R.id.shop_base_layout));
				holder.discountLayout = ((RelativeLayout)convertView.findViewById(R.id.discount_layout_view));
				holder.bottomLayout = ((RelativeLayout)convertView.findViewById(R.id.bottom_layout_view));
				holder.statusView = ((TextView)convertView.findViewById(R.id.discount_status_view));
				holder.totalView = ((TextView)convertView.findViewById(R.id.cart_product_total_num_view));
				convertView.setTag(holder);
			}
		}
		final CartItem item = (CartItem)this.items.get(position);
		if ((((CartItem)this.items.get(position)).name != null) && (!equals(((CartItem)this.items.get(position)).name))) {
			holder.nameView.setText(item.name);
			// The price gets two decimals after the cart view's currency symbol, so 12.5 is shown
			// as the symbol followed by 12.50.
			holder.priceView.setText(WeShopOrderCartView.getCurrencySymbol(this.cartView) + String.format("%.2f", new Object[] { Double.valueOf(item.price) }));
			// Listeners are bound on every bind because a recycled quantity field may have served
			// a different position or item last time.
			holder.editView.setOnTouchListener(new QuantityTouchListener(this, position));
			QuantityTextWatcher.attach(holder.editView, new QuantityTextWatcher(this, item));
			// Focus is cleared first so that, of all the redrawn rows, only the one at
			// focusedPosition asks for it again.
			holder.editView.clearFocus();
			if ((this.focusedPosition != -1) && (this.focusedPosition == position)) {
				holder.editView.requestFocus();
			}
		} else {
			holder.shopNameView.setText(item.shopName);
			// Shows the count, then the category_suffix string, then two spaces. For example, a
			// totalCount of 3 shows 3 followed by that suffix.
			holder.quantityView.setText(item.totalCount + this.activity.getResources().getString(R.string.category_suffix) + "  ");
			holder.subtotalView.setText(item.totalPrice);
			holder.tagView.setText(item.tags.getDescription());
			boolean handled;
			// Each branch below sets the visibility of every layout it uses, because a recycled
			// row would otherwise keep the previous row's state.
			if (item.hasDiscount) {
				holder.bottomLayout.setVisibility(View.VISIBLE);
				// Needs a non-empty groupInfoMap list for this groupId, because the name of its
				// first entry is shown.
				holder.totalView.setText(((CartGroupInfo)((ArrayList)this.cartView.groupInfoMap.get(Integer.valueOf(item.groupId))).get(0)).name);
				holder.actionLayout.setVisibility(View.VISIBLE);
				// Needs a coupon list in couponMap for this groupId; the int groupId is boxed to
				// the same Integer key used elsewhere. An empty list hides the discount area and
				// leaves handled false.
				if (((ArrayList)this.cartView.couponMap.get(item.groupId)).size() > 0) {
					holder.discountLayout.setVisibility(View.VISIBLE);
					handled = false;
					// Every coupon in the group is scanned, and each selected one rewrites the
					// status and the recorded coupon id, so when several are selected the last one
					// wins. handled becomes true once any selected coupon is found, whatever its
					// type.
					for (int i = 0; i < ((ArrayList)this.cartView.couponMap.get(item.groupId)).size(); i++) {
						CouponInfo coupon = (CouponInfo)((ArrayList)this.cartView.couponMap.get(item.groupId)).get(i);
						if (coupon.selected) {
							switch (coupon.type) {
							// Type 0 is the entry that the coupon list shows as
							// order_unuse_coupon. It records -1 as the selected id and refills the
							// action area with the group's entries.
							case 0:
								holder.statusView.setText(this.activity.getResources().getString(R.string.order_cart_coupon_info_desc));
								holder.actionLayout.setVisibility(View.VISIBLE);
								this.cartView.fillGroupLayout((List)this.cartView.groupInfoMap.get(Integer.valueOf(item.groupId)), holder.actionLayout);
								WeShopOrderCartView.setSelectedCouponId(this.cartView, item.groupId, -1);
								handled = true;
								break;
							// Types 1 and 3 hide the action area, show the discount value followed
							// by a suffix string for that type, and record the coupon's id.
							case 1:
								holder.actionLayout.setVisibility(View.GONE);
								holder.statusView.setText(coupon.discount.value + this.activity.getResources().getString(R.string.order_cart_selected_coupon_info_desc));
								WeShopOrderCartView.setSelectedCouponId(this.cartView, item.groupId, coupon.id);
								handled = true;
								break;
							case 3:
								holder.actionLayout.setVisibility(View.GONE);
								holder.statusView.setText(coupon.discount.value + this.activity.getResources().getString(R.string.order_cart_selected_order_coupon_info_desc));
								WeShopOrderCartView.setSelectedCouponId(this.cartView, item.groupId, coupon.id);
								handled = true;
								break;
							// Any other selected type counts as handled but changes no text or id.
							default:
								handled = true;
							}
						}
					}
				} else {
					holder.discountLayout.setVisibility(View.GONE);
					handled = false;
				}
				// With no selected coupon, a group with more than one entry shows the coupon
				// prompt and fills the action area with its entries. A group with a single entry
				// shows the no-coupon text instead. For example, 3 entries fill the action area
				// and 1 entry does not.
				if (!handled) {
					if (((ArrayList)this.cartView.groupInfoMap.get(item.groupId)).size() > 1) {
						holder.statusView.setText(this.activity.getResources().getString(R.string.order_cart_coupon_info_desc));
						this.cartView.fillGroupLayout((List)this.cartView.groupInfoMap.get(Integer.valueOf(item.groupId)), holder.actionLayout);
					} else {
						holder.statusView.setText(this.activity.getResources().getString(R.string.order_cart_no_coupon_info));
					}
				}
			} else {
				holder.actionLayout.setVisibility(View.GONE);
				holder.bottomLayout.setVisibility(View.GONE);
				holder.discountLayout.setVisibility(View.GONE);
			}
			// Bound even when the discount area is hidden, so each group row's discount area
			// carries a listener for its current item.
			holder.discountLayout.setOnClickListener(new CartGroupClickListener(this, item));
			// A flag of 0 hides the note view; any other value shows it with the item's note. The
			// points flag below works the same way.
			if (item.noteFlag == 0) {
				holder.noteView.setVisibility(View.GONE);
			} else {
				holder.noteView.setVisibility(View.VISIBLE);
				holder.noteView.setText(item.note);
			}
			if (item.pointsFlag == 0) {
				holder.pointsView.setVisibility(View.GONE);
			} else {
				holder.pointsView.setVisibility(View.VISIBLE);
				holder.pointsView.setText(item.points);
			}
		}
		return convertView;
	}
}
