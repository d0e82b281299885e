/*
 * Inflates the login form, gives its username and password fields to a LoginClickListener on the
 * login button, and sets the header to the login title.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.LoginActivity;

public final class LoginView extends RelativeLayout {
   /**
    * LoginTask reaches this through the listener to get the handler and preferences and to finish
    * the screen.
    */
   final LoginActivity activity;

    public LoginView(LoginActivity activity, Context context)
    {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.login, this);
        EditText usernameField = (EditText)findViewById(R.id.login_username);
        EditText passwordField = (EditText)findViewById(R.id.login_password);
        TextView loginButton = (TextView)findViewById(R.id.login_button);
        loginButton.setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
        activity.setHeaderTitle(getResources().getString(R.string.login_title), null);
    }
}
