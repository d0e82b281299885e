/*
 * Opens ShareActivity for the detail page, passing the view's action item and the payload's title.
 * PopulateDetailTask binds it only when info is present.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.ShareActivity;
import cn.zhui.client3213690.view.CommodityDetailPageView;

final class ShareClickListener implements View.OnClickListener
{
	private PopulateDetailTask populateTask;
	ShareClickListener(PopulateDetailTask populateTask){this.populateTask=populateTask;}
	@Override
	public final void onClick(View v)
	{
		Intent shareIntent = new Intent(CommodityDetailPageView.getActivity(this.populateTask.view), ShareActivity.class); 
		shareIntent.putExtra("ActionItem", CommodityDetailPageView.getActionItem(this.populateTask.view)); 
		shareIntent.putExtra("Title", this.populateTask.data.info.title); 
		// The first picture is sent as the image URL, or an empty string when there are no
		// pictures.
		shareIntent.putExtra("ImageURL", this.populateTask.data.info.pictures.length > 0 ? this.populateTask.data.info.pictures[0] : ""); 
		CommodityDetailPageView.getActivity(this.populateTask.view).startActivity(shareIntent);
	}
}
