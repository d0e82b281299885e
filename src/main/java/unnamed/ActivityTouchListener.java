/*
 * Forwards each touch event to the wrapped activity's onScreenTouched, without looking at the
 * event's position, action or any other detail.
 */
package unnamed;

import android.view.MotionEvent;

import cn.zhui.client3213690.BaseActivity;

public final class ActivityTouchListener implements TouchListener {
	private BaseActivity activity;
	public ActivityTouchListener(BaseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onTouch(MotionEvent event) {
		activity.onScreenTouched();
	}

}
