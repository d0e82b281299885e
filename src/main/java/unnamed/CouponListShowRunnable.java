package unnamed;

import cn.zhui.client3213690.MyCouponActivity;

/**
 * Shows the list, hides the empty view, and builds a new adapter from the filtered coupons.
 */
final class CouponListShowRunnable implements Runnable {

    private CouponLoadTask task;

    CouponListShowRunnable(CouponLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MyCouponActivity.getListView(task.activity).setVisibility(0);
        MyCouponActivity.getEmptyView(task.activity).setVisibility(8);
        MyCouponActivity.getListView(task.activity).setAdapter(new CouponAdapter(task.activity, MyCouponActivity.getContext(task.activity), MyCouponActivity.getFilteredCoupons(task.activity)));
    }
}
