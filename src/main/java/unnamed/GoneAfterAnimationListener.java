package unnamed;

import android.view.View;
import android.view.animation.Animation;

/**
 * Hides a view once its fade-out has run (the splash, the HTML-mode banner).
 */
public final class GoneAfterAnimationListener implements Animation.AnimationListener {
    private final View view;

    public GoneAfterAnimationListener(View view) {
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        view.setVisibility(View.GONE);
    }
}
