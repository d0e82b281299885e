/*
 * Adds a LoginView to the inherited content container and exposes a main-thread handler through
 * getHandler.
 */
package cn.zhui.client3213690;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import unnamed.LoginView;

/** The password login screen (LoginView). */
public class LoginActivity extends BaseActivity {
    /**
     * The handler is bound to the main looper, so posted work runs on the UI thread whichever
     * thread posts it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler getHandler(LoginActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ViewGroup) findViewById(R.id.content)).addView(new LoginView(this, this));
    }
}
