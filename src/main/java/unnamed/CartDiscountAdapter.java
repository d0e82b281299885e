/*
 * Feeds a list of coupon entries to an AdapterView as one text row per entry, using the
 * store_item_item layout. getView inflates a row only when it is given no recycled view. It caches
 * that row's TextView in a CartDiscountViewHolder stored as the view tag, then sets the text from
 * the coupon's type and values.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopOrderCartView;

import java.util.ArrayList;

public final class CartDiscountAdapter extends BaseAdapter {
	private WeShopOrderCartView cartView;
	/**
	 * Raw list whose elements getView casts to CouponInfo, so any other element type throws
	 * ClassCastException when its row is drawn. The caller's list is kept by reference, so changes
	 * to it appear once the list is redrawn.
	 */
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;
	
	/**
	 * 购车折扣适配器
	 * @param cartView 购物车view
	 * @param context 上下文
	 * @param items 折扣集合
	 */
	public CartDiscountAdapter(WeShopOrderCartView cartView, Context context, ArrayList items) {
		super();
		this.cartView = cartView;
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	/**
	 * 获取折扣数量
	 */
	public final int getCount() {
		return this.items.size();
	}
	
	/**
	 * 获取折扣项
	 */
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	
	/**
	 * 获取折扣项id
	 */
	public final long getItemId(int position) {
		// The id is the row index, so it follows the position and not the coupon.
		return position;
	}
	
	/**
	 * 获取折扣项view
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		CouponInfo coupon = (CouponInfo)this.items.get(position);
		CartDiscountViewHolder holder;
		if (convertView == null) {
			holder = new CartDiscountViewHolder(this.cartView);
			convertView = this.inflater.inflate(R.layout.store_item_item, null);
			holder.textView = ((TextView)convertView.findViewById(R.id.store_item_id));
			convertView.setTag(holder);
		} else {
			holder = (CartDiscountViewHolder)convertView.getTag();
		}
		holder.textView = ((TextView)convertView.findViewById(R.id.store_item_id));
		// Type 1 fills two format arguments, the condition value and then the discount value. Type
		// 3 fills only the discount value, and type 0 uses a fixed string. Any other type sets no
		// text.
		if (coupon.type == 1) {
			holder.textView.setText(String.format(this.cartView.getResources().getString(R.string.order_use_coupon), new Object[] { coupon.condition.value, coupon.discount.value }));
		} else if (coupon.type == 3) {
			holder.textView.setText(String.format(this.cartView.getResources().getString(R.string.order_use_order_discount_coupon), new Object[] { coupon.discount.value }));
		} else if (coupon.type == 0) {
			holder.textView.setText(this.context.getResources().getString(R.string.order_unuse_coupon));
		}
		return convertView;
	}
}
