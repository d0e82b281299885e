package cn.zhui.client3213690;

import android.app.Activity;
import android.os.Bundle;

import unnamed.UserInfoLayout;

/**
 * The user info screen of the account management: the logged-in user, with log out, or log in
 * and register.
 */
public class UserInfoActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(new UserInfoLayout(this, this));
    }
}
