/*
 * Runs on the UI thread after a successful login: it shows the server message as a short toast,
 * then finishes the activity that holds the login view.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3213690.view.WeShopLoginView;

final class LoginSuccessRunnable implements Runnable {
	private LoginRunnable runnable;
	private LoginResult result;
	
	LoginSuccessRunnable(LoginRunnable runnable, LoginResult result) {
		this.runnable = runnable;
		this.result = result;
	}
	
	@Override
	public final void run() {
		Toast.makeText(WeShopLoginView.getActivity(this.runnable.listener.view), this.result.status.message, Toast.LENGTH_SHORT).show();
		WeShopLoginView.getActivity(this.runnable.listener.view).finish();
	}
}
