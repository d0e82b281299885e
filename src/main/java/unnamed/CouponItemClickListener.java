/*
 * Opens the action attached to a tapped coupon. The item at the clicked position is read as a
 * CouponInfo. Only when its action is non-null is that action passed, with the activity's context,
 * to ActionLauncher.launch, so coupons without an action ignore the tap.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3213690.MyCouponActivity;

public final class CouponItemClickListener implements AdapterView.OnItemClickListener {
    private MyCouponActivity activity;

    public CouponItemClickListener(MyCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The coupon of the list shown (paged or filtered); getItemAtPosition skips the header row
        if (((CouponInfo) adapterView.getItemAtPosition(position)).action != null) {
            ActionLauncher.launch(MyCouponActivity.getContext(activity), ((CouponInfo) adapterView.getItemAtPosition(position)).action, null);
        }
    }
}
