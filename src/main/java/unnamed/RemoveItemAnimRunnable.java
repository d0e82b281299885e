package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3213690.view.WeShopDetailPageView;

final class RemoveItemAnimRunnable implements Runnable {
	final ItemLoadRunnable task;

	RemoveItemAnimRunnable(ItemLoadRunnable task) {
		this.task = task;
	}

	/**
	 * Fades the deleted row out over 500 ms. ListView children cover only the visible rows, e.g.
	 * position 7 with first visible 5 gives child 2.
	 */
	public final void run() {
		final AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
		animation.setDuration(500L);
		animation.setAnimationListener(new RemoveItemAnimListener(this));
		WeShopDetailPageView.getCommentList(this.task.parent.adapter.detailView)
		.getChildAt(
				this.task.parent.position
				- WeShopDetailPageView.getCommentList(this.task.parent.adapter.detailView)
				.getFirstVisiblePosition()).startAnimation(
						animation);
	}
}
