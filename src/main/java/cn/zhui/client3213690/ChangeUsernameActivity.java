/*
 * Adds a ChangeUsernameView to BaseActivity's content area after super.onCreate has built the base
 * screen. getHandler exposes a Handler on the main looper, so code running off the main thread can
 * post UI work to it.
 */
package cn.zhui.client3213690;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import unnamed.ChangeUsernameView;

/** The change username screen (ChangeUsernameView). */
public class ChangeUsernameActivity extends BaseActivity {
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler getHandler(ChangeUsernameActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((ViewGroup) findViewById(R.id.content)).addView(new ChangeUsernameView(this, this));
    }
}
