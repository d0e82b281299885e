/*
 * When run, this Runnable calls MyCouponActivity.reloadCoupons for the activity captured at
 * construction, on whatever thread executes it.
 */
package unnamed;

import cn.zhui.client3213690.MyCouponActivity;

public final class CouponRetryRunnable implements Runnable {

    private MyCouponActivity activity;

    public CouponRetryRunnable(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MyCouponActivity.reloadCoupons(activity);
    }
}
