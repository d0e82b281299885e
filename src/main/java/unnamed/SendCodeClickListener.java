/*
 * Checks the phone field before requesting a login code: an empty field shows one hint, and any
 * length other than 11 characters shows the invalid-number hint. A valid entry starts
 * SendCodeRunnable on a new thread and a 60-second CountdownTask at the same time.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
	final WeShopLoginView view;

	public SendCodeClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopLoginView.getPhoneInput(this.view).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.weshop_login_hint_mobile, Toast.LENGTH_LONG).show();
		} else if (WeShopLoginView.getPhoneInput(this.view).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(this.view), R.string.weshop_login_hint_mobile_invalid, Toast.LENGTH_LONG).show();
		} else {
			new Thread(new SendCodeRunnable(this)).start();
            // THREAD_POOL_EXECUTOR lets the countdown run alongside other AsyncTasks instead of
            // waiting behind them on the default serial executor.
            new CountdownTask(this.view).executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{Integer.valueOf(60)});
		}
	}
}
