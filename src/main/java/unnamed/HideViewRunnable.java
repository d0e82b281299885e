/*
 * When run, sets the activity's hint view to GONE, which removes it from layout. It changes
 * nothing else.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.BaseActivity;

public final class HideViewRunnable implements Runnable {
	private BaseActivity activity;
	public HideViewRunnable(BaseActivity activity) {
		this.activity = activity;
	}
	@Override
	public final void run() {
		activity.hintView.setVisibility(View.GONE);
	}
}
