/*
 * Runs on the UI thread when the send-code request is refused, and shows the status message
 * through WeShopLoginView.showMessage.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopLoginView;

final class SendCodeResultRunnable implements Runnable {
	private SendCodeRunnable runnable;
	private ResponseStatus result;
	
	SendCodeResultRunnable(SendCodeRunnable runnable, ResponseStatus result) {
		this.runnable = runnable;
		this.result = result;
	}
	
	@Override
	public final void run() {
		WeShopLoginView.showMessage(this.runnable.listener.view, WeShopLoginView.getActivity(this.runnable.listener.view), this.result.message);
	}
}
