/*
 * Lets a touch dismiss the splash at once. It first removes the pending hide-splash runnable from
 * the shared handler so that runnable cannot fire later, then sets the splash GONE, and returns
 * true to consume the touch.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.main;

public final class HideOnTouchListener implements View.OnTouchListener {
    private main activity;

    public HideOnTouchListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        main.getHandler().removeCallbacks(main.getHideSplashRunnable(activity));
        main.getSplashView(activity).setVisibility(View.GONE);
        return true;
    }
}
