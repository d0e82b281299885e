/*
 * Prepares the detail page's reply input to answer one comment. It highlights the box, focuses it,
 * fills it with an @mention of the author, places the cursor after the mention and shows the soft
 * keyboard. It then records the author's uid and the comment id on the page.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {
	private CommentListAdapter adapter;
	private CommentItem item;
	private int position;

	ReplyClickListener(CommentListAdapter adapter, CommentItem item, int position) {
		super();
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public final void onClick(View v) {
		WeShopDetailPageView.getReplyInput(this.adapter.detailView)
		.setBackgroundResource(R.drawable.weshop_comment_reply_input_box_bg);
		WeShopDetailPageView.getReplyInput(this.adapter.detailView).requestFocus();
		WeShopDetailPageView.setReplyText(this.adapter.detailView, "@" + this.item.userName + ":");
		WeShopDetailPageView.getReplyInput(this.adapter.detailView).setText(WeShopDetailPageView.getReplyText(this.adapter.detailView));
		// The mention "@" + name + ":" is two characters longer than the name, so for the name
		// "ab" the text "@ab:" puts the cursor at 4, just after the colon.
		WeShopDetailPageView.getReplyInput(this.adapter.detailView).setSelection(
				this.item.userName.length() + 2);
		((InputMethodManager) WeShopDetailPageView.getReplyInput(this.adapter.detailView)
				.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
				.showSoftInput(WeShopDetailPageView.getReplyInput(this.adapter.detailView), 0);
		// The uid and comment id are read from the adapter's list at the stored position, not from
		// the item field.
		WeShopDetailPageView.setReplyUid(this.adapter.detailView,
				((CommentItem) this.adapter.items.get(this.position))
				.uid);
		WeShopDetailPageView.setReplyCommentId(this.adapter.detailView,
				((CommentItem) this.adapter.items.get(this.position))
				.commentId);
	}
}
