package unnamed;

import android.view.View;

import cn.zhui.client3213690.MyCouponActivity;

/**
 * Bound on type 2 detail rows. A click accepts the transfer by the coupon's order id.
 */
final class CouponOrderClickListener
	implements View.OnClickListener
{
	private CouponInfo coupon;
	private CouponAdapter adapter;
  
	CouponOrderClickListener(CouponAdapter couponAdapter, CouponInfo couponInfo)
	{
		adapter = couponAdapter;
		coupon = couponInfo;
	}
  
	public final void onClick(View v)
	{
		MyCouponActivity.acceptTransfer(adapter.activity, coupon.orderId);
	}
}
