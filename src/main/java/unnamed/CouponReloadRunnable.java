/*
 * When run, this Runnable calls MyCouponActivity.reloadCoupons for the activity captured at
 * construction, on whatever thread executes it.
 */
package unnamed;

import cn.zhui.client3213690.MyCouponActivity;

public final class CouponReloadRunnable implements Runnable {

    private MyCouponActivity activity;

    public CouponReloadRunnable(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        MyCouponActivity.reloadCoupons(activity);
    }
}
