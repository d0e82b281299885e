/*
 * Sends a reject request for one coupon log entry to the server and, when the returned StatusInfo
 * reports success, posts message 1 to the activity's handler so the coupon list reloads.
 */
package unnamed;

import android.content.Context;
import android.os.Message;

import cn.zhui.client3213690.MyCouponActivity;

public final class RejectCouponTask
  implements Runnable
{
  private MyCouponActivity activity;
  private int logId;

  public RejectCouponTask(MyCouponActivity activity, int logId)
  {
    this.activity = activity;
    this.logId = logId;
  }

  public final void run()
  {
    try
    {
      Context context = MyCouponActivity.getContext(this.activity);
      // For logId 42 the URL ends in "WsRejectCoupon.json?logId=42", followed by the common query
      // parameters.
      String url = ServerConfig.getServerUrl(context, "") + "/weshop/coupon/WsRejectCoupon.json?logId=" + this.logId + ServerConfig.getCommonParams(context);
      if (new ResponseStatus(HttpClient.request(context, url, 0, true, false).getNode("StatusInfo")).success)
      {
        Message msg = new Message();
        msg.what = 1;
        MyCouponActivity.getHandler(this.activity).sendMessage(msg);
        return;
      }
    }
    catch (Exception e)
    {
      // A failed status or an exception posts no message, so the list is not reloaded.
      e.printStackTrace();
    }
  }
}
