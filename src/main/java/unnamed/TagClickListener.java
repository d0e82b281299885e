/*
 * Handles clicks on the detail page's tag block. It is bound by PopulateDetailTask only when a tag
 * action exists, and it launches that action from the task's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.CommodityDetailPageView;

final class TagClickListener implements View.OnClickListener
{
	private PopulateDetailTask populateTask;
	TagClickListener(PopulateDetailTask populateTask){this.populateTask=populateTask;}
	@Override
	public final void onClick(View v)
	{
		ActionLauncher.launch(this.populateTask.activity, CommodityDetailPageView.getTagAction(this.populateTask.view), null);
	}
}
