/*
 * Hides the soft keyboard from the code field, then starts a new thread running LoginRunnable,
 * which reaches the login view through this listener's view field.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopLoginView;

public final class LoginClickListener3 implements View.OnClickListener {
	final WeShopLoginView view;

	public LoginClickListener3(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		WeShopLoginView.getInputManager(this.view).hideSoftInputFromWindow(WeShopLoginView.getCodeInput(this.view).getWindowToken(), 0);
		new Thread(new LoginRunnable(this)).start();
	}
}
