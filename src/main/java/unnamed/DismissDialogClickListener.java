/*
 * A click listener whose only action is to dismiss the dialog passed to its constructor, closing
 * it on any click of the view it is set on.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3213690.MyCouponActivity;

public final class DismissDialogClickListener implements View.OnClickListener {

    private Dialog dialog;

    public DismissDialogClickListener(MyCouponActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }
}
