/*
 * Draws a coupon by code off the main thread. The code goes into the key parameter of the draw
 * request, and the reply is parsed into a CouponDrawResponse. The outcome is posted to the
 * activity's handler: a successful status posts CouponDrawSuccessRunnable and any other status
 * posts CouponDrawFailureRunnable. Both of those close the progress dialog on that thread.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.zhui.client3213690.MyCouponActivity;
import cn.zhui.client3213690.R;

public final class CouponDrawTask implements Runnable {

    /**
     * Package-visible so the posted runnables can reach the activity through the task.
     */
    final MyCouponActivity activity;
    private String couponCode;

    public CouponDrawTask(MyCouponActivity activity, String couponCode) {
        this.activity = activity;
        this.couponCode = couponCode;
    }

    @Override
    public final void run() {
        try {
            Context ctx = MyCouponActivity.getContext(activity);
            // Encoding keeps characters such as spaces or & in the code from breaking the query
            // string. For example, a code "A B" is sent as key=A+B.
            String key = java.net.URLEncoder.encode(couponCode, "UTF-8");
            String url = ServerConfig.getServerUrl(ctx, "") + "/weshop/coupon/WsDrawCoupon.json?key=" + key + ServerConfig.getCommonParams(ctx);
            final CouponDrawResponse result = new CouponDrawResponse(HttpClient.request(ctx, url, 0, true, false));
            if (result.status.success) {
                MyCouponActivity.getHandler(activity).post(new CouponDrawSuccessRunnable(this, result));
            } else {
                MyCouponActivity.getHandler(activity).post(new CouponDrawFailureRunnable(this, result));
            }
        } catch (Exception e) {
            // On an exception the progress dialog is closed all the same, and the failure is shown.
            e.printStackTrace();
            MyCouponActivity.getHandler(activity).post(() -> {
                MyCouponActivity.getProgressDialog(activity).dismiss();
                Toast.makeText(MyCouponActivity.getContext(activity), R.string.connect_fail_toast, Toast.LENGTH_SHORT).show();
            });
        }
    }
}
