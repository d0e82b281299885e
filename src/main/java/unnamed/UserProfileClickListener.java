/*
 * Opens the comment author's home page when the avatar is clicked by launching an action of type
 * 200009 with an hpUid parameter; for example, uid 42 gives "&hpUid=42". A homepageUid of 0 or
 * less does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopDetailPageView;

final class UserProfileClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem item;

	UserProfileClickListener(CommentListAdapter adapter,
			CommentItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (this.item.homepageUid > 0L) {
			ActionItem action = new ActionItem();
			action.actionType = 200009;
			action.actionParam = "&hpUid=" + this.item.homepageUid;
			ActionLauncher.launch(WeShopDetailPageView.getActivity(this.adapter.detailView), action, null);
		}
	}
}
