package unnamed;

import cn.zhui.client3213690.MyCouponActivity;

/**
 * Hides the list and shows the empty view.
 */
final class CouponEmptyRunnable implements Runnable {

    private CouponLoadTask task;

    CouponEmptyRunnable(CouponLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MyCouponActivity.getListView(task.activity).setVisibility(8);
        MyCouponActivity.getEmptyView(task.activity).setVisibility(0);
    }
}
