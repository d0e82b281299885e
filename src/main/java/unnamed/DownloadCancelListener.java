package unnamed;

import android.content.DialogInterface;

/**
 * Drops a download the user did not confirm.
 */
final class DownloadCancelListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
