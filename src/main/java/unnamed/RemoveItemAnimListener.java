/*
 * Finishes deleting a comment once its fade-out ends. It removes the item from the adapter's list
 * and notifies the page's comment adapter. When no comments remain, it hides the list and shows
 * the empty layout with the no-comments text.
 */
package unnamed;

import android.view.View;
import android.view.animation.Animation;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopDetailPageView;

final class RemoveItemAnimListener implements Animation.AnimationListener {
	private RemoveItemAnimRunnable runnable;

	RemoveItemAnimListener(RemoveItemAnimRunnable runnable) {
		this.runnable = runnable;
	}

	public final void onAnimationStart(
			Animation animation) {
	}

	public final void onAnimationEnd(Animation animation) {
		// The item is removed only at the end of the animation, so the row stays in place while it
		// fades.
		this.runnable.task.parent.adapter.items
		.remove(this.runnable.task.parent.item);
		WeShopDetailPageView.getCommentAdapter(this.runnable.task.parent.adapter.detailView)
		.notifyDataSetChanged();

		// Switches to the empty state only when the last comment goes; for example, a list of one
		// item becomes size 0.
		if (this.runnable.task.parent.adapter.items.size() <= 0) {
			WeShopDetailPageView.getCommentListLayout(this.runnable.task.parent.adapter.detailView)
			.setVisibility(View.GONE);
			WeShopDetailPageView.getEmptyLayout(this.runnable.task.parent.adapter.detailView)
			.setVisibility(View.VISIBLE);
			WeShopDetailPageView.getEmptyText(this.runnable.task.parent.adapter.detailView)
			.setText(R.string.weshop_comment_empty);
		}
	}

	public final void onAnimationRepeat(
			Animation animation) {
	}
}
