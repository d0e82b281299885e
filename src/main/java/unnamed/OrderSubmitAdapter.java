package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopOrderSubmitView;

import java.util.ArrayList;

/**
 * Lists coupon entries on the order submit screen, one text row per CouponInfo.
 */
public final class OrderSubmitAdapter extends BaseAdapter {
	private WeShopOrderSubmitView submitView;
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;
		
	/**
	 * 构造函数
	 * @param paramAddressView 视图对应类
	 * @param paramContext 上下文
	 * @param paramArrayList 优惠券集合
	 */
	public OrderSubmitAdapter(WeShopOrderSubmitView paramAddressView, Context paramContext, ArrayList paramArrayList) {
		super();
		submitView = paramAddressView;
		items = paramArrayList;
		context = paramContext;
		inflater = LayoutInflater.from(this.context);
	}
	
	/**
	 * 获取集合大小
	 */
	public final int getCount() {
		return items.size();
	}
	
	/**
	 * 根据位置获取优惠类详情
	 */
	public final Object getItem(int paramInt) {
		return this.items.get(paramInt);
	}
	
	/**
	 * 根据位置获取id
	 */
	public final long getItemId(int paramInt) {
		// The position doubles as the id, so ids change when the list changes.
		return paramInt;
	}
	
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		// Items are cast to CouponInfo, so the list must hold only that type.
		CouponInfo localCouponInfo = (CouponInfo)this.items.get(paramInt);
		SubmitItemViewHolder localAddressItemViewHolder;
		if (paramView == null) {
			localAddressItemViewHolder = new SubmitItemViewHolder(this.submitView);
			paramView = this.inflater.inflate(R.layout.store_item_item, null);
			localAddressItemViewHolder.textView = ((TextView)paramView.findViewById(R.id.store_item_id));
			paramView.setTag(localAddressItemViewHolder);
		} else {
			localAddressItemViewHolder = (SubmitItemViewHolder)paramView.getTag();
		}
		// The text view is looked up again on recycled rows too, so the holder always points at
		// this row's view.
		localAddressItemViewHolder.textView = ((TextView)paramView.findViewById(R.id.store_item_id));
		// Type 1 shows the condition and the discount, type 3 only the discount, and type 0 the
		// no-coupon text. Any other type keeps whatever text a recycled row already had.
		if (localCouponInfo.type == 1) {
			localAddressItemViewHolder.textView.setText(String.format(this.submitView.getResources().getString(R.string.order_use_coupon), new Object[] { localCouponInfo.condition.value, localCouponInfo.discount.value }));
		} else if (localCouponInfo.type == 3) {
			localAddressItemViewHolder.textView.setText(String.format(this.submitView.getResources().getString(R.string.order_use_order_discount_coupon), new Object[] { localCouponInfo.discount.value }));
		} else if (localCouponInfo.type == 0) {
			localAddressItemViewHolder.textView.setText(this.context.getResources().getString(R.string.order_unuse_coupon));
		}
		return paramView;
	}
}
