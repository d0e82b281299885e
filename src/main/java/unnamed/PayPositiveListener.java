/*
 * On the positive button, closes the dialog first, then passes the pay task's activity to
 * PaymentHelper.installPlugin.
 */
package unnamed;

import android.content.DialogInterface;

/** Installs the missing payment plug-in (PaymentHelper). */
public final class PayPositiveListener implements DialogInterface.OnClickListener {
    private PayTask task;

    public PayPositiveListener(PayTask task) {
        this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        PaymentHelper.installPlugin(task.activity);
    }
}
