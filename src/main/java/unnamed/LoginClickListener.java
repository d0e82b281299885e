/*
 * Reads and trims the username and password. Only when both are non-empty does it start a
 * LoginTask on a new thread; otherwise the click does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3213690.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    private EditText passwordField;
    private EditText usernameField;
    final LoginView owner;

    LoginClickListener(LoginView owner, LoginActivity activity, EditText usernameField, EditText passwordField) {
        this.owner = owner;
        this.usernameField = usernameField;
        this.passwordField = passwordField;
    }

    public final void onClick(View v) {
        String username = usernameField.getText().toString().trim();
        String password = passwordField.getText().toString().trim();
        // Trimmed text is never null here, so the empty checks decide. For example, a password of
        // only spaces trims to "" and is rejected.
        if ((username == null) || (password == null) || (username.equals("")) || (password.equals(""))) {
            return;
        }
        new Thread(new LoginTask(this, username, password)).start();
    }
}
