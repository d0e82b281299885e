/*
 * Backs a coupon list in which each CouponInfo row is drawn with one of three layouts, chosen by
 * its type and by whether it has an order. Rows with orderId 0 use coupon_row for types 1 and 3,
 * or coupon_simple_row for type 2. Rows with an order use coupon_detail_row, and its two buttons
 * get listeners that pass the coupon's orderId to MyCouponActivity's static accept and reject
 * calls. A recycled view is reused only when its tag is the holder class the row needs, so each
 * row kind in a mixed list keeps its own inflated view.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.MyCouponActivity;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter {
	/**
	 * Raw list of CouponInfo elements. getView casts each element, so any other element type
	 * throws ClassCastException.
	 */
	private ArrayList coupons;
	private LayoutInflater inflater;
	private Context context;
	final MyCouponActivity activity;
	
	/**
	 * The activity is kept for the click listeners, which pass it to the static accept and reject
	 * calls. The context supplies the inflater and the resources.
	 */
	public CouponAdapter(MyCouponActivity activity, Context context, ArrayList coupons)
	{
		super();
		this.activity = activity;
		this.coupons = coupons;
		this.context = context;
		this.inflater = LayoutInflater.from(this.context);
	}
	
	public final int getCount()
	{
		return this.coupons.size();
	}
	
	public final Object getItem(int position)
	{
		return this.coupons.get(position);
	}
	
	public final long getItemId(int position)
	{
		// Ids are positions, so an id follows its place in the list, not its coupon.
		return position;
	}
	
	/**
	 * Types 1 and 3 share layouts and differ only in their icon, and type 2 has its own. Any other
	 * type gets an empty view.
	 */
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		CouponInfo coupon = (CouponInfo)this.coupons.get(position);
		switch (coupon.type)
		{
			case 1 :
			case 3 :
			{
				// Coupons without an order use the compact layout
				if (coupon.orderId == 0)
				{
					CouponViewHolder holder;
					// The view is reused only if it carries a CouponViewHolder tag. A detail,
					// simple, untagged or blank view is replaced by a fresh inflation.
					if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponViewHolder))
					{
						holder = (CouponViewHolder)convertView.getTag();
					}
					else
					{
						holder = new CouponViewHolder(this.activity);
						// With a null parent, the layout params on the XML root are not applied.
						convertView = this.inflater.inflate(R.layout.coupon_row, null);
						holder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
						holder.title = ((TextView)convertView.findViewById(R.id.title));
						holder.valueText = ((TextView)convertView.findViewById(R.id.coupon_value));
						holder.conditionText = ((TextView)convertView.findViewById(R.id.coupon_condition_text));
						holder.periodText = ((TextView)convertView.findViewById(R.id.coupon_period));
						convertView.setTag(holder);
					}
					holder.title.setText(coupon.name);
					// A null value leaves whatever text the recycled view last showed.
					if (coupon.value != null) {
						holder.valueText.setText(coupon.value.getDisplayText());
					}
					if (coupon.condition != null)
					{
						holder.conditionText.setVisibility(View.VISIBLE);
						// coupon_condition is a format string, and the condition's description
						// fills its placeholder.
						holder.conditionText.setText(String.format(this.activity.getResources().getString(R.string.coupon_condition), coupon.condition.description));
					}
					else
					{
						holder.conditionText.setVisibility(View.GONE);
					}
					if (coupon.hasValidPeriod) {
						// Every '-' in each date becomes '.', and then the two dates are joined by
						// '-'. Both dates must be non-null when hasValidPeriod is set.
						holder.periodText.setText(this.context.getResources().getString(R.string.coupon_valid) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
					} else {
						holder.periodText.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_no_limit));
					}
					// Only types 1 and 3 reach this point. The type picks the icon, and break
					// leaves the switch so the view is returned.
					if (coupon.type == 1)
					{
						holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type1));
						break;
					}
					if (coupon.type == 3)
					{
						holder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type3));
					}
					break;
				}
				// Coupons that have an order reach this point and use the detail layout.
				CouponDetailViewHolder detailHolder;
				if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponDetailViewHolder))
				{
					detailHolder = (CouponDetailViewHolder)convertView.getTag();
				}
				else
				{
					detailHolder = new CouponDetailViewHolder(this.activity);
					convertView = this.inflater.inflate(R.layout.coupon_detail_row, null);
					detailHolder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
					detailHolder.title = ((TextView)convertView.findViewById(R.id.title));
					detailHolder.valueText = ((TextView)convertView.findViewById(R.id.coupon_value));
					// amountText takes the coupon_condition_text id, the one the compact row uses
					// for its condition. The detail condition has its own id.
					detailHolder.amountText = ((TextView)convertView.findViewById(R.id.coupon_condition_text));
					detailHolder.noteText = ((TextView)convertView.findViewById(R.id.coupon_note));
					detailHolder.acceptButton = ((TextView)convertView.findViewById(R.id.coupon_accept));
					detailHolder.rejectButton = ((TextView)convertView.findViewById(R.id.coupon_reject));
					detailHolder.conditionText = ((TextView)convertView.findViewById(R.id.coupon_detail_condition));
					convertView.setTag(detailHolder);
				}
				detailHolder.title.setText(coupon.name);
				if (coupon.type == 1) {
					detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type1));
				} else if (coupon.type == 3) {
					detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type3));
				}
				// Shown again here because type 2 detail rows hide it, and a recycled view may
				// still be hidden.
				detailHolder.valueText.setVisibility(View.VISIBLE);
				if (coupon.value != null) {
					detailHolder.valueText.setText(coupon.value.getDisplayText());
				}
				// coupon_amount is formatted with two arguments in order: the amount, then its
				// unit.
				detailHolder.amountText.setText(String.format(this.activity.getResources().getString(R.string.coupon_amount), coupon.amount, coupon.amountUnit));
				if (coupon.note != null) {
					detailHolder.noteText.setText(coupon.note);
				}
				if (coupon.condition != null)
				{
					detailHolder.conditionText.setVisibility(View.VISIBLE);
					detailHolder.conditionText.setText(String.format(this.activity.getResources().getString(R.string.coupon_condition), coupon.condition.description));
				}
				else
				{
					detailHolder.conditionText.setVisibility(View.GONE);
				}
				// New listeners are bound on every call, which replaces those of the coupon the
				// recycled view last showed. Accept goes to acceptTransfer and reject to
				// rejectTransfer, each with the orderId.
				detailHolder.acceptButton.setOnClickListener(new CouponRefundClickListener(this, coupon));
				detailHolder.rejectButton.setOnClickListener(new CouponCancelClickListener(this, coupon));
				break;
			}
			case 2 :
			{
				if (coupon.orderId == 0)
				{
					CouponSimpleViewHolder simpleHolder;
					if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponSimpleViewHolder))
					{
						simpleHolder = (CouponSimpleViewHolder)convertView.getTag();
					}
					else
					{
						simpleHolder = new CouponSimpleViewHolder(this.activity);
						convertView = this.inflater.inflate(R.layout.coupon_simple_row, null);
						simpleHolder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
						simpleHolder.title = ((TextView)convertView.findViewById(R.id.title));
						simpleHolder.periodText = ((TextView)convertView.findViewById(R.id.coupon_period));
						convertView.setTag(simpleHolder);
					}
					simpleHolder.title.setText(coupon.name);
					simpleHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type2));
					if (coupon.hasValidPeriod)
					{
						simpleHolder.periodText.setText(this.context.getResources().getString(R.string.coupon_valid) + coupon.startDate.replace("-", ".") + "-" + coupon.endDate.replace("-", "."));
						break;
					}
					simpleHolder.periodText.setText(this.context.getResources().getString(R.string.coupon_valid) + this.context.getResources().getString(R.string.coupon_no_limit));
					break;
				}
				CouponDetailViewHolder detailHolder;
				if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof CouponDetailViewHolder))
				{
					detailHolder = (CouponDetailViewHolder)convertView.getTag();
				}
				else
				{
					detailHolder = new CouponDetailViewHolder(this.activity);
					convertView = this.inflater.inflate(R.layout.coupon_detail_row, null);
					detailHolder.icon = ((ImageView)convertView.findViewById(R.id.coupon_icon));
					detailHolder.title = ((TextView)convertView.findViewById(R.id.title));
					detailHolder.valueText = ((TextView)convertView.findViewById(R.id.coupon_value));
					detailHolder.amountText = ((TextView)convertView.findViewById(R.id.coupon_condition_text));
					detailHolder.noteText = ((TextView)convertView.findViewById(R.id.coupon_note));
					detailHolder.acceptButton = ((TextView)convertView.findViewById(R.id.coupon_accept));
					detailHolder.rejectButton = ((TextView)convertView.findViewById(R.id.coupon_reject));
					detailHolder.conditionText = ((TextView)convertView.findViewById(R.id.coupon_detail_condition));
					convertView.setTag(detailHolder);
				}
				// Type 2 detail rows hide both the value and the condition. The value text is
				// still set below, though it stays hidden.
				detailHolder.conditionText.setVisibility(View.GONE);
				detailHolder.valueText.setVisibility(View.GONE);
				detailHolder.title.setText(coupon.name);
				detailHolder.icon.setImageDrawable(this.context.getResources().getDrawable(R.drawable.coupon_type2));
				if (coupon.value != null) {
					detailHolder.valueText.setText(coupon.value.getDisplayText());
				}
				detailHolder.amountText.setText(String.format(this.activity.getResources().getString(R.string.coupon_amount), coupon.amount, coupon.amountUnit));
				if (coupon.note != null) {
					detailHolder.noteText.setText(coupon.note);
				}
				// Keeps the same pairing as types 1 and 3, accept to acceptTransfer and reject to
				// rejectTransfer, through other listener classes.
				detailHolder.acceptButton.setOnClickListener(new CouponOrderClickListener(this, coupon));
				detailHolder.rejectButton.setOnClickListener(new CouponDetailClickListener(this, coupon));
				break;
			}
			default:
				// Unknown types get a blank, untagged View, which none of the tag checks above
				// will reuse.
				return new View(this.context);
		}
		return convertView;
	}
}
