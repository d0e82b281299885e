/*
 * CouponDrawTask posts this to the activity's handler when the draw response reports failure. On
 * that thread it closes the progress dialog and shows the response's status message as a short
 * toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3213690.MyCouponActivity;

final class CouponDrawFailureRunnable implements Runnable {

    private CouponDrawTask task;
    private CouponDrawResponse result;

    CouponDrawFailureRunnable(CouponDrawTask task, CouponDrawResponse result) {
        this.task = task;
        this.result = result;
    }

    @Override
    public final void run() {
        MyCouponActivity.getProgressDialog(task.activity).dismiss();
        Toast.makeText(MyCouponActivity.getContext(task.activity), result.status.message, Toast.LENGTH_SHORT).show();
    }
}
