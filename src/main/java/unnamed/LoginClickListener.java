package unnamed;

import android.view.View;
import android.widget.EditText;

import cn.zhui.client3213690.LoginActivity;

final class LoginClickListener implements View.OnClickListener {
    private EditText passwordField;
    private EditText usernameField;
    final LoginView owner;

    LoginClickListener(LoginView paramLoginView, LoginActivity paramLoginActivity, EditText paramEditText1, EditText paramEditText2) {
        this.owner = paramLoginView;
        usernameField = paramEditText1;
        passwordField = paramEditText2;
    }

    public final void onClick(View paramView) {
        String str1 = usernameField.getText().toString().trim();
        String str2 = passwordField.getText().toString().trim();
        if ((str1 == null) || (str2 == null) || (str1.equals("")) || (str2.equals(""))) {
            return;
        }
        new Thread(new LoginTask(this, str1, str2)).start();
    }
}
