/*
 * Mirror of the hide listener for the show animation: it raises the menu bar's animating flag when
 * the animation starts. When the animation ends, it marks the bar shown and then clears the flag.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3213690.view.BaseMenuBar;

public final class MenuBarShowAnimListener implements Animation.AnimationListener {

    private BaseMenuBar menuBar;

    public MenuBarShowAnimListener(BaseMenuBar baseMenuBar) {
        this.menuBar = baseMenuBar;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        BaseMenuBar.setAnimating(menuBar, true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        BaseMenuBar.setShown(menuBar, true);
        BaseMenuBar.setAnimating(menuBar, false);
    }

}
