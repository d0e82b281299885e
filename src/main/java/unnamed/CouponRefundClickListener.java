package unnamed;

import android.view.View;

import cn.zhui.client3213690.MyCouponActivity;

/**
 * On click, asks the owning activity to accept the transfer by the coupon's order id.
 */
final class CouponRefundClickListener
	implements View.OnClickListener
{
	private CouponInfo coupon;
	private CouponAdapter adapter;
  
	CouponRefundClickListener(CouponAdapter couponAdapter, CouponInfo couponInfo)
	{
		adapter = couponAdapter;
		coupon = couponInfo;
	}
  
	public final void onClick(View v)
	{
		MyCouponActivity.acceptTransfer(adapter.activity, coupon.orderId);
	}
}
