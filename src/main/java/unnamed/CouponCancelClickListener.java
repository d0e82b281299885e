package unnamed;

import android.view.View;

import cn.zhui.client3213690.MyCouponActivity;

/**
 * On click, asks the owning activity to reject the transfer by the coupon's order id.
 */
final class CouponCancelClickListener
	implements View.OnClickListener
{
	private CouponInfo coupon;
	private CouponAdapter adapter;
  
	CouponCancelClickListener(CouponAdapter couponAdapter, CouponInfo couponInfo)
  {
    adapter = couponAdapter;
    coupon = couponInfo;
  }
  
	public final void onClick(View v)
	{
		MyCouponActivity.rejectTransfer(adapter.activity, coupon.orderId);
  }
}
