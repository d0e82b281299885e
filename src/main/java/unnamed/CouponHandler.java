/*
 * Handler bound to the coupon activity: message code 1, which the accept and reject tasks send
 * after a successful request, reloads the coupons; every message then goes on to the base handler.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3213690.MyCouponActivity;

public final class CouponHandler extends Handler
{
  private MyCouponActivity activity;

  public CouponHandler(MyCouponActivity activity)
  {
    this.activity = activity;
  }

  public final void handleMessage(Message msg)
  {
    if (msg.what == 1)
      MyCouponActivity.reloadCoupons(this.activity);
    super.handleMessage(msg);
  }
}
