/*
 * Opens AlbumActivity when the main image is tapped. It passes the view's picture list as
 * "piclist" with "isExtends" set to true. PopulateDetailTask binds it only when the first picture
 * is non-empty.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.AlbumActivity;
import cn.zhui.client3213690.view.CommodityDetailPageView;

final class OpenAlbumListener implements View.OnClickListener
{
	private PopulateDetailTask populateTask;
	OpenAlbumListener(PopulateDetailTask populateTask){this.populateTask=populateTask;}
	@Override
	public final void onClick(View v)
	{
		Intent intent = new Intent(CommodityDetailPageView.getActivity(this.populateTask.view), AlbumActivity.class);
		intent.putExtra("isExtends", true);
		intent.putExtra("piclist", CommodityDetailPageView.getPictureList(this.populateTask.view));
		CommodityDetailPageView.getActivity(this.populateTask.view).startActivity(intent);
	}
}
