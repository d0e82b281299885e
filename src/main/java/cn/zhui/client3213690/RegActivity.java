package cn.zhui.client3213690;

import android.os.Bundle;

import unnamed.RegisterTask;

/** The registration screen: registers a new user through the app's one registration and shows its username and password. */
public class RegActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHeaderTitle(getString(R.string.register), null);
        new RegisterTask(this).execute();
    }
}
