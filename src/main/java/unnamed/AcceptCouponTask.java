package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3213690.MyCouponActivity;

public final class AcceptCouponTask
  implements Runnable
{
  private MyCouponActivity activity;
  private int logId;

  public AcceptCouponTask(MyCouponActivity paramMyCouponActivity, int paramInt)
  {
    this.activity = paramMyCouponActivity;
    this.logId = paramInt;
  }

  /**
   * Sends message 1 to the activity's handler only when StatusInfo reports success; a failed
   * status or any exception just prints a stack trace and leaves the list as it is.
   */
  public final void run()
  {
    try
    {
      Context localContext = MyCouponActivity.getContext(this.activity);
      int i = this.logId;
      String str = ServerConfig.getServerUrl(localContext, "") + "/weshop/coupon/WsAcceptCoupon.json?logId=" + i + ServerConfig.getCommonParams(localContext);
      if (new ResponseStatus(HttpClient.request(localContext, str, 0, true, false).getNode("StatusInfo")).success)
      {
        Message localMessage = new Message();
        localMessage.what = 1;
        MyCouponActivity.getHandler(this.activity).sendMessage(localMessage);
        return;
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
