/*
 * CouponDrawTask posts this after a successful draw response. It closes the progress dialog and
 * passes the drawn coupon from the response to MyCouponActivity.onCouponDrawn.
 */
package unnamed;

import cn.zhui.client3213690.MyCouponActivity;

final class CouponDrawSuccessRunnable implements Runnable {

    private CouponDrawTask task;
    private CouponDrawResponse result;

    CouponDrawSuccessRunnable(CouponDrawTask task, CouponDrawResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        MyCouponActivity.getProgressDialog(task.activity).dismiss();
        MyCouponActivity.onCouponDrawn(task.activity, result.coupon);
    }
}
