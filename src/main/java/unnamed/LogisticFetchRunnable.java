package unnamed;

import cn.zhui.client3213690.view.WeShopLogisticView;

final class LogisticFetchRunnable implements Runnable {
	final LogisticClickListener listener;

	LogisticFetchRunnable(LogisticClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Loads logistics for the selected tab. The result goes through the UI handler.
	 */
	public final void run() {
		try {
			final LogisticInfo info = Logger.loadLogistic(
					WeShopLogisticView.getActivity(this.listener.view),
					this.listener.item.actionParam);

			// The loading dialog is dismissed on both paths. A refused load is posted too (the update
			// shows its message); on an exception the old content stays.
			WeShopLogisticView.getLoadingDialog(this.listener.view).dismiss();
			WeShopLogisticView.getUiHandler(this.listener.view).post(
					new LogisticUpdateRunnable(this, info));
		} catch (Exception e) {
			WeShopLogisticView.getLoadingDialog(this.listener.view).dismiss();
			e.printStackTrace();
		}
	}
}
