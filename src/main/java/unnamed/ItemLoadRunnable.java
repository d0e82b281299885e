/*
 * Deletes a comment on a worker thread through ApiService.deleteComment and posts the outcome to
 * the detail page's UI handler. A refused delete shows the server message via
 * ShowLoadedItemRunnable, and a success starts the row fade-out via RemoveItemAnimRunnable. An
 * exception shows the connection-failure message.
 */
package unnamed;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopDetailPageView;

final class ItemLoadRunnable implements Runnable {
	final ReplyButtonClickListener parent;

	ItemLoadRunnable(ReplyButtonClickListener parent) {
		this.parent = parent;
	}

	public final void run() {
		try {
			final ResponseStatus status = ApiService.deleteComment(
					WeShopDetailPageView.getActivity(parent.adapter.detailView),
					parent.item.commentId);

			if (!status.success) {
				WeShopDetailPageView.getUiHandler(parent.adapter.detailView).post(
						new ShowLoadedItemRunnable(this, status));
			} else {
				WeShopDetailPageView.getUiHandler(parent.adapter.detailView).post(
						new RemoveItemAnimRunnable(this));
			}
		} catch (Exception e) {
			e.printStackTrace();
			// The activity is fetched on the worker thread and captured for the posted Runnable,
			// which builds the message on the UI thread.
			final BaseActivity activity = WeShopDetailPageView.getActivity(parent.adapter.detailView);
			WeShopDetailPageView.getUiHandler(parent.adapter.detailView).post(new Runnable() {
				public void run() {
					WeShopDetailPageView.showMessage(parent.adapter.detailView, activity, activity.getString(R.string.connect_fail_toast));
				}
			});
		}
	}
}
