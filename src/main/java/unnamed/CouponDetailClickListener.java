package unnamed;

import android.view.View;

import cn.zhui.client3213690.MyCouponActivity;

/**
 * Bound on type 2 detail rows. A click rejects the transfer by the coupon's order id.
 */
final class CouponDetailClickListener
	implements View.OnClickListener
{
	private CouponInfo coupon;
	private CouponAdapter adapter;
  
	CouponDetailClickListener(CouponAdapter couponAdapter, CouponInfo couponInfo)
	{
		adapter = couponAdapter;
		coupon = couponInfo;
	}
  
	public final void onClick(View v)
	{
		MyCouponActivity.rejectTransfer(adapter.activity, coupon.orderId);
	}
}
