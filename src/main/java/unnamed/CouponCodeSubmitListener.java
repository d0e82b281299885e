/*
 * Handles the submit button of a coupon-code dialog. A non-empty entry is passed as a string to
 * MyCouponActivity.drawCoupon. The dialog closes whether or not anything was entered.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import cn.zhui.client3213690.MyCouponActivity;

public final class CouponCodeSubmitListener implements View.OnClickListener {

    private MyCouponActivity activity;
    private EditText input;
    private Dialog dialog;

    public CouponCodeSubmitListener(MyCouponActivity activity, EditText input, Dialog dialog) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (input.getText().length() > 0 && !input.getText().equals("")) {
            MyCouponActivity.drawCoupon(activity, input.getText().toString());
        }
        // This runs on both paths, so submitting an empty field only closes the dialog.
        dialog.dismiss();
    }
}
