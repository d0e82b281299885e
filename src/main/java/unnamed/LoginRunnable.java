/*
 * Logs in with phone and code on a worker thread: it builds the request URL from the two inputs,
 * sends it through HttpClient and parses a LoginResult. On success it stores the user in
 * MyApplication and through LoginResult.store, then posts LoginSuccessRunnable. A refusal posts
 * LoginFailRunnable, and any exception posts a login-error toast.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.MyApplication;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopLoginView;

import java.net.URLEncoder;

final class LoginRunnable implements Runnable {
	final LoginClickListener3 listener;
	
	LoginRunnable(LoginClickListener3 listener) {
		this.listener = listener;
	}
	
	@Override
	public final void run() {
		try {
			String url;
			BaseActivity activity = WeShopLoginView.getActivity(this.listener.view);
			String phone = WeShopLoginView.getPhoneInput(this.listener.view).getText().toString();
			String code = WeShopLoginView.getCodeInput(this.listener.view).getText().toString();
			
			// Both inputs are URL-encoded as UTF-8, so characters such as & or spaces cannot break
			// the query. The common parameters are appended last.
			url = ServerConfig.getServerUrl(activity, "") + "/weshop/login/WsUserLoginByPhone." + ServerConfig.extension
					+ "?phone=" + URLEncoder.encode(phone, "UTF-8") + "&code=" + URLEncoder.encode(code, "UTF-8")
					+ ServerConfig.getCommonParams(activity);
			
			final LoginResult result = new LoginResult(HttpClient.request(activity, url, 0, true, false));
			
			if (result.status.success) {
				// The user is saved before the success Runnable is posted, so it is already in
				// place when that Runnable finishes the activity.
				MyApplication.user = result.user; LoginResult.store(activity, result);
				WeShopLoginView.getUiHandler(this.listener.view).post(new LoginSuccessRunnable(this, result));
			} else {
				WeShopLoginView.getUiHandler(this.listener.view).post(new LoginFailRunnable(this, result));
			}
		} catch (Exception e) {
			e.printStackTrace();
			WeShopLoginView.getUiHandler(this.listener.view).post(() -> Toast.makeText(WeShopLoginView.getActivity(this.listener.view), R.string.login_error, Toast.LENGTH_SHORT).show());
		}
	}
}
