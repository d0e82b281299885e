/*
 * CouponPageLoadTask posts this when the merged coupon list is null or empty. It hides the list
 * view and shows the empty view in its place.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.MyCouponActivity;

final class CouponEmptyStateRunnable implements Runnable {

    private CouponPageLoadTask task;

    CouponEmptyStateRunnable(CouponPageLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MyCouponActivity.getListView(task.activity).setVisibility(View.GONE);
        MyCouponActivity.getEmptyView(task.activity).setVisibility(View.VISIBLE);
    }
}
