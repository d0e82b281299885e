package unnamed;

import android.view.View;

/** A comment row's delete button: the comment is deleted on a thread (ItemLoadRunnable). */
final class ReplyButtonClickListener implements View.OnClickListener {
	final CommentListAdapter adapter;
	final CommentItem item;
	final int position;

	ReplyButtonClickListener(CommentListAdapter adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	@Override
	public final void onClick(View v) {
		new Thread(new ItemLoadRunnable(this)).start();
	}
}
