package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.UserInfoActivity;

/**
 * The user info screen: who is logged in, and a button that logs out or offers to log in or
 * register.
 */
public final class UserInfoLayout extends RelativeLayout {
    final UserInfoActivity activity;

    public UserInfoLayout(UserInfoActivity activity, Context context) {
        super(context);
        this.activity = activity;
        inflate(context, R.layout.user_info, this);
        // The stored login counts only while its login string is set.
        SharedPreferences login = activity.getSharedPreferences("login", Context.MODE_PRIVATE);
        String loginName = "";
        if (!login.getString("loginstr", "").equals("")) {
            loginName = login.getString("username", "");
        }
        TextView name = (TextView) findViewById(R.id.user_info_name);
        Button button = (Button) findViewById(R.id.user_info_button);
        if (loginName.equals("")) {
            name.setText(R.string.user_info_logged_out);
            button.setText(R.string.user_info_login);
        } else {
            name.setText(context.getString(R.string.user_info_logged_in, loginName));
            button.setText(R.string.user_info_logout);
        }
        button.setOnClickListener(new UserInfoClickListener(this, activity, loginName));
    }
}
