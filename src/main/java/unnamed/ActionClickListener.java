/*
 * Handles clicks on the detail page's main action button. It is bound by PopulateDetailTask only
 * when the button is enabled, and it launches the main action stored on the view from the task's
 * activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.CommodityDetailPageView;

final class ActionClickListener implements View.OnClickListener
{
	private PopulateDetailTask populateTask;
	ActionClickListener(PopulateDetailTask populateTask){this.populateTask=populateTask;}
	@Override
	public final void onClick(View v)
	{
		ActionLauncher.launch(this.populateTask.activity, CommodityDetailPageView.getMainAction(this.populateTask.view), null);
	}
}
