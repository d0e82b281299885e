/*
 * CouponPageLoadTask posts this when the merged coupon list has entries, so that
 * MyCouponActivity.updateList runs on the handler's thread.
 */
package unnamed;

import cn.zhui.client3213690.MyCouponActivity;

final class CouponListRefreshRunnable implements Runnable {

    private CouponPageLoadTask task;

    CouponListRefreshRunnable(CouponPageLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MyCouponActivity.updateList(task.activity);
    }
}
