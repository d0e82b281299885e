/*
 * CouponLoadTask posts this when the filtered list has coupons. It shows the list view, hides the
 * empty view and binds a new adapter over the activity's filtered coupons.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.MyCouponActivity;

final class CouponListShowRunnable implements Runnable {

    private CouponLoadTask task;

    CouponListShowRunnable(CouponLoadTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        MyCouponActivity.getListView(task.activity).setVisibility(View.VISIBLE);
        MyCouponActivity.getEmptyView(task.activity).setVisibility(View.GONE);
        // A fresh adapter is built on each run, so the list shows the coupons stored by the latest
        // load.
        MyCouponActivity.getListView(task.activity).setAdapter(new CouponAdapter(task.activity, MyCouponActivity.getContext(task.activity), MyCouponActivity.getFilteredCoupons(task.activity)));
    }
}
