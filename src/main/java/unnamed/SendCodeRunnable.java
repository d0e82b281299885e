/*
 * Requests a login code for the entered phone on a worker thread. It builds the URL from the
 * UTF-8-encoded number and the common parameters, then parses the StatusInfo node of the response.
 * Only a refused request posts its message; a success posts nothing, and an exception posts the
 * connection-failure message.
 */
package unnamed;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopLoginView;

import java.net.URLEncoder;

final class SendCodeRunnable implements Runnable {
	final SendCodeClickListener listener;

	SendCodeRunnable(SendCodeClickListener listener) {
		this.listener = listener;
	}

	@Override
	public final void run() {
		try {
			BaseActivity act = WeShopLoginView.getActivity(this.listener.view);
			String mobile = WeShopLoginView.getPhoneInput(this.listener.view).getText().toString();

			String url = ServerConfig.getServerUrl(act, "") + "/weshop/login/WsUserLoginSendPhoneCode." + ServerConfig.extension
				+ "?phone=" + URLEncoder.encode(mobile, "UTF-8") + ServerConfig.getCommonParams(act);
			
			final ResponseStatus status = new ResponseStatus(HttpClient.request(act, url, 0, true, false).getNode("StatusInfo"));

			// The countdown started alongside this request keeps running whether or not the
			// request succeeds.
			if (!status.success) {
				WeShopLoginView.getUiHandler(this.listener.view).post(new SendCodeResultRunnable(this, status));
			}

		} catch (Exception e) {
			e.printStackTrace();
			WeShopLoginView.getUiHandler(this.listener.view).post(() -> WeShopLoginView.showMessage(this.listener.view, WeShopLoginView.getActivity(this.listener.view), WeShopLoginView.getActivity(this.listener.view).getString(R.string.connect_fail_toast)));
		}
	}
}
