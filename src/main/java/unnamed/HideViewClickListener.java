/*
 * Click handler that sets the activity's hint view to GONE, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.BaseActivity;

public final class HideViewClickListener implements View.OnClickListener {

	private BaseActivity activity;
	
	public HideViewClickListener(BaseActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onClick(View v) {
		activity.hintView.setVisibility(View.GONE);
	}

}
