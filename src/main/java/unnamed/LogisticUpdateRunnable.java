package unnamed;

import cn.zhui.client3213690.view.WeShopLogisticView;

/** On the UI thread: a parcel's logistics that loaded show in the view; a refusal shows its message. */
final class LogisticUpdateRunnable implements Runnable {
	private final LogisticFetchRunnable fetch;
	private final LogisticInfo info;

	LogisticUpdateRunnable(LogisticFetchRunnable fetch, LogisticInfo info) {
		this.fetch = fetch;
		this.info = info;
	}

	@Override
	public final void run() {
		WeShopLogisticView view = this.fetch.listener.view;
		if (this.info.status.success) {
			view.setData(WeShopLogisticView.getActivity(view), this.info);
		} else {
			ActionLauncher.showError(WeShopLogisticView.getActivity(view), this.info.status.message, this.info.status);
		}
	}
}
