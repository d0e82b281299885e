package unnamed;

import android.content.DialogInterface;

/**
 * The cancel button of the logout question: closes the question and keeps the login.
 */
final class LogoutCancelListener implements DialogInterface.OnClickListener {
    private UserInfoClickListener owner;

    LogoutCancelListener(UserInfoClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
