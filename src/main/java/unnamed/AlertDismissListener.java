package unnamed;

import android.content.DialogInterface;

/**
 * Closes a page's alert (FileChooserChromeClient).
 */
final class AlertDismissListener implements DialogInterface.OnClickListener {
    AlertDismissListener(FileChooserChromeClient owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
