package unnamed;

import android.content.DialogInterface;

/**
 * Puts a notice away unread: it shows again at the next start.
 */
final class NotifyCancelListener implements DialogInterface.OnClickListener {
    NotifyCancelListener(NotifyDialogRunnable parent) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
