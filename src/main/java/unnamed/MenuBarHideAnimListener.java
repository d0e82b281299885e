/*
 * Tracks a BaseMenuBar's hide animation. The animating flag is raised at the start. At the end the
 * bar is marked hidden before the flag is cleared, so code that sees the flag cleared also sees
 * the final shown state.
 */
package unnamed;

import android.view.animation.Animation;

import cn.zhui.client3213690.view.BaseMenuBar;

public final class MenuBarHideAnimListener implements Animation.AnimationListener {
	
	private BaseMenuBar menuBar;
	
	public MenuBarHideAnimListener(BaseMenuBar baseMenuBar) {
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
		BaseMenuBar.setShown(menuBar, false);
		BaseMenuBar.setAnimating(menuBar, false);
	}

}
