/*
 * Feeds the submit view's coupon list to an AdapterView as one store_item_item row per CouponInfo,
 * reusing recycled rows through a SubmitItemViewHolder tag.
 */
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

public final class OrderSubmitAdapter extends BaseAdapter {
	private WeShopOrderSubmitView submitView;
	/**
	 * The caller's list, kept by reference; each element is cast to CouponInfo when its row is
	 * drawn.
	 */
	private ArrayList items;
	private Context context;
	private LayoutInflater inflater;
		
	/**
	 * 构造函数
	 * @param submitView 视图对应类
	 * @param context 上下文
	 * @param items 优惠券集合
	 */
	public OrderSubmitAdapter(WeShopOrderSubmitView submitView, Context context, ArrayList items) {
		super();
		this.submitView = submitView;
		this.items = items;
		this.context = context;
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
	public final Object getItem(int position) {
		return this.items.get(position);
	}
	
	/**
	 * 根据位置获取id
	 */
	public final long getItemId(int position) {
		// The id is the row index.
		return position;
	}
	
	/**
	 * Builds a row only when it is given no recycled view, then sets the row's text from the
	 * coupon type. Type 1 formats the condition value and then the discount value, type 3 formats
	 * the discount value, and type 0 uses a fixed string. Other types leave the text unchanged.
	 */
	public final View getView(int position, View convertView, ViewGroup parent) {
		CouponInfo coupon = (CouponInfo)this.items.get(position);
		SubmitItemViewHolder holder;
		if (convertView == null) {
			holder = new SubmitItemViewHolder(this.submitView);
			convertView = this.inflater.inflate(R.layout.store_item_item, null);
			holder.textView = ((TextView)convertView.findViewById(R.id.store_item_id));
			convertView.setTag(holder);
		} else {
			holder = (SubmitItemViewHolder)convertView.getTag();
		}
		holder.textView = ((TextView)convertView.findViewById(R.id.store_item_id));
		if (coupon.type == 1) {
			holder.textView.setText(String.format(this.submitView.getResources().getString(R.string.order_use_coupon), new Object[] { coupon.condition.value, coupon.discount.value }));
		} else if (coupon.type == 3) {
			holder.textView.setText(String.format(this.submitView.getResources().getString(R.string.order_use_order_discount_coupon), new Object[] { coupon.discount.value }));
		} else if (coupon.type == 0) {
			holder.textView.setText(this.context.getResources().getString(R.string.order_unuse_coupon));
		}
		return convertView;
	}
}
