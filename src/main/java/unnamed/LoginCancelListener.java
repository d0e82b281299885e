package unnamed;

import android.content.DialogInterface;

/**
 * The third button of the login-or-register question: closes the question and stays on the screen.
 */
final class LoginCancelListener implements DialogInterface.OnClickListener {
    private UserInfoClickListener owner;

    LoginCancelListener(UserInfoClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
