package unnamed;

import android.content.DialogInterface;

/** Leaves the plug-in uninstalled: the dialog closes and the pay screen stays for another pay type. */
public final class PayNegativeListener implements DialogInterface.OnClickListener {
    public PayNegativeListener(PayTask task) {
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
