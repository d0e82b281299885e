package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.LoginActivity;

public final class LoginView extends RelativeLayout {
   final LoginActivity activity;

    public LoginView(LoginActivity activity, Context paramContext)
    {
        super(paramContext);
        this.activity = activity;
        inflate(paramContext, 2130903105, this);
        EditText usernameField = (EditText)findViewById(2131361929);
        EditText passwordField = (EditText)findViewById(2131362063);
        TextView loginButton = (TextView)findViewById(2131362064);
        loginButton.setOnClickListener(new LoginClickListener(this, activity, usernameField, passwordField));
        activity.setHeaderTitle(getResources().getString(2131165356), null);
    }
}
