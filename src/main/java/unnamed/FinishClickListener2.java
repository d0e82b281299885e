/*
 * Closes the argue screen on click by finishing the activity passed at construction.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.WeShopArgueActivity;

public final class FinishClickListener2
	implements View.OnClickListener
{
	private WeShopArgueActivity activity;
  
	public FinishClickListener2(WeShopArgueActivity argueActivity)
	{
		activity = argueActivity;
	}
  
	public final void onClick(View v)
	{
		activity.finish();
	}
}
