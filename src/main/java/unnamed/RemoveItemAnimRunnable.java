package unnamed;

import android.view.View;
import android.view.animation.AlphaAnimation;

import cn.zhui.client3213690.view.WeShopDetailPageView;

final class RemoveItemAnimRunnable implements Runnable {
	final ItemLoadRunnable task;

	RemoveItemAnimRunnable(ItemLoadRunnable task) {
		this.task = task;
	}

	/**
	 * Fades the deleted row out over 500 ms. ListView children cover only the visible rows, e.g.
	 * position 7 with first visible 5 gives child 2; a row scrolled off screen is removed at once.
	 */
	public final void run() {
		final AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(500L);
		animation.setAnimationListener(new RemoveItemAnimListener(this));
		View row = WeShopDetailPageView.getCommentList(this.task.parent.adapter.detailView)
		.getChildAt(
				this.task.parent.position
				- WeShopDetailPageView.getCommentList(this.task.parent.adapter.detailView)
				.getFirstVisiblePosition());
		if (row == null) {
			new RemoveItemAnimListener(this).onAnimationEnd(animation);
			return;
		}
		row.startAnimation(animation);
	}
}
