/*
 * Handles clicks on the image section's click area. PopulateDetailTask binds it only when an image
 * action is present, and it launches that action from the task's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.CommodityDetailPageView;

final class ImageClickListener implements View.OnClickListener
{
	private PopulateDetailTask populateTask;
	ImageClickListener(PopulateDetailTask populateTask){this.populateTask=populateTask;}
	@Override
	public final void onClick(View v)
	{
		ActionLauncher.launch(this.populateTask.activity, CommodityDetailPageView.getImageAction(this.populateTask.view), null);
	}
}
