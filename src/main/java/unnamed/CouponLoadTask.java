/*
 * Fetches the user's coupon list in one request with ft=-2 and stores the parsed coupons as the
 * activity's filtered list. The request runs off the main thread, and UI work is posted to the
 * handler. A non-empty list posts CouponListShowRunnable. A failed status, a null or empty list,
 * or any exception posts CouponEmptyRunnable.
 */
package unnamed;

import android.content.Context;

import cn.zhui.client3213690.MyCouponActivity;

public final class CouponLoadTask implements Runnable {

    final MyCouponActivity activity;

    public CouponLoadTask(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        try {
            Context ctx = MyCouponActivity.getContext(activity);
            String url = ServerConfig.getServerUrl(ctx, "") + "/weshop/coupon/wsusercouponlist.json?ft=-2" + ServerConfig.getCommonParams(ctx);
            CouponListResponse result = new CouponListResponse(HttpClient.request(ctx, url, 0, true, false));
            if (result.status.success) {
                // The list is stored before the runnable is posted, because CouponListShowRunnable
                // reads it back from the activity rather than from this task.
                MyCouponActivity.setFilteredCoupons(activity, result.coupons);
                if (MyCouponActivity.getFilteredCoupons(activity) != null && MyCouponActivity.getFilteredCoupons(activity).size() > 0) {
                    MyCouponActivity.getHandler(activity).post(new CouponListShowRunnable(this));
                } else {
                    MyCouponActivity.getHandler(activity).post(new CouponEmptyRunnable(this));
                }
            } else {
                MyCouponActivity.getHandler(activity).post(new CouponEmptyRunnable(this));
            }
        } catch (Exception e) {
            // On a failed status or an exception the empty view shows, and a tap on it loads again.
            e.printStackTrace();
            MyCouponActivity.getHandler(activity).post(new CouponEmptyRunnable(this));
        }
    }
}
