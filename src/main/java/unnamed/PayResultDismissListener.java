/*
 * Closes the pay-result dialog, sets the action item's uiControl value as the activity's result
 * code, and finishes PaylistActivity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.PaylistActivity;

public final class PayResultDismissListener implements DialogInterface.OnClickListener {

    private PaylistActivity activity;

    public PayResultDismissListener(PaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.setResult(activity.actionItem.uiControl);
        activity.finish();
    }
}
