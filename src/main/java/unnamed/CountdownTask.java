/*
 * Disables the send-code button, then counts down once per second on a background thread, showing
 * the remaining seconds on the button. When it finishes, it re-enables the button with its
 * get-code label. The starting count comes from the first execute argument.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopLoginView;

/**
 * Countdown Task.
 */
public final class CountdownTask extends AsyncTask {
	private WeShopLoginView view;

	CountdownTask(WeShopLoginView view) {
		super();
		this.view = view;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
        return countdown((Integer[]) params);
	}

	@Override
	protected final void onPostExecute(Object result) {
		WeShopLoginView.getSendCodeButton(this.view).setEnabled(true);
		WeShopLoginView.getSendCodeButton(this.view).setText(R.string.weshop_login_get_verification_code);
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] progress = (Integer[])values;
		// The "#" in the string resource is replaced with the number of seconds left.
		WeShopLoginView.getSendCodeButton(this.view)
		.setText(WeShopLoginView.getActivity(this.view)
				.getString(R.string.weshop_login_remaining_seconds).replace("#", String.valueOf(progress[0])));
	}

	@Override
	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(this.view).setEnabled(false);
	}

	private Void countdown(Integer... seconds) {
		int i;

        // Counts from the given value down to 0 inclusive, so a start of 60 publishes 61 updates
        // and runs about 61 seconds.
        for(i = seconds[0]; i >= 0; --i) {
            this.publishProgress(new Integer[] {i});
            try {
				Thread.sleep(1000L);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
        }

        return null;
	}
}
