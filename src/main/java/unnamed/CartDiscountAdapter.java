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

/**
 * Lists the coupon choices of a cart group, one text row per CouponInfo.
 */
public final class CartDiscountAdapter extends BaseAdapter {
	private WeShopOrderCartView cartView;
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;
	
	/**
	 * 购车折扣适配器
	 * @param paramAddressView 购物车view
	 * @param paramContext 上下文
	 * @param paramArrayList 折扣集合
	 */
	public CartDiscountAdapter(WeShopOrderCartView paramAddressView, Context paramContext, ArrayList paramArrayList) {
		super();
		this.cartView = paramAddressView;
		this.items = paramArrayList;
		this.context = paramContext;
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
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}
	
	/**
	 * 获取折扣项id
	 */
	public final long getItemId(int paramInt) {
		// The position doubles as the id, so ids change when the list changes.
		return paramInt;
	}
	
	/**
	 * 获取折扣项view
	 */
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		// Items are cast to CouponInfo, so the list must hold only that type.
		CouponInfo localCouponInfo = (CouponInfo)this.items.get(paramInt);
		CartDiscountViewHolder localAddressItemViewHolder;
		if (paramView == null) {
			localAddressItemViewHolder = new CartDiscountViewHolder(this.cartView);
			paramView = this.inflater.inflate(R.layout.store_item_item, null);
			localAddressItemViewHolder.textView = ((TextView)paramView.findViewById(R.id.store_item_id));
			paramView.setTag(localAddressItemViewHolder);
		} else {
			localAddressItemViewHolder = (CartDiscountViewHolder)paramView.getTag();
		}
		// The text view is looked up again on recycled rows too, so the holder always points at
		// this row's view.
		localAddressItemViewHolder.textView = ((TextView)paramView.findViewById(R.id.store_item_id));
		// Type 1 shows the condition and the discount, type 3 only the discount, and type 0 the
		// no-coupon text. Other types keep the recycled row's old text.
		if (localCouponInfo.type == 1) {
			localAddressItemViewHolder.textView.setText(String.format(this.cartView.getResources().getString(R.string.order_use_coupon), new Object[] { localCouponInfo.condition.value, localCouponInfo.discount.value }));
		} else if (localCouponInfo.type == 3) {
			localAddressItemViewHolder.textView.setText(String.format(this.cartView.getResources().getString(R.string.order_use_order_discount_coupon), new Object[] { localCouponInfo.discount.value }));
		} else if (localCouponInfo.type == 0) {
			localAddressItemViewHolder.textView.setText(this.context.getResources().getString(R.string.order_unuse_coupon));
		}
		return paramView;
	}
}
