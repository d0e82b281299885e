/*
 * Fades the splash view from fully opaque to transparent over 1000 ms. It then attaches
 * GoneAfterAnimationListener to the same splash view so the view can be removed from the layout
 * once the fade is over.
 */
package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3213690.main;

public final class FadeOutRunnable implements Runnable {
    private main activity;

    public FadeOutRunnable(main activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        AlphaAnimation anim = new AlphaAnimation(1.0f, 0.0f);
        anim.setDuration(1000);
        main.getSplashView(activity).startAnimation(anim);
        // The splash is GONE once the 1000 ms fade has run.
        anim.setAnimationListener(new GoneAfterAnimationListener(main.getSplashView(activity)));
    }
}
