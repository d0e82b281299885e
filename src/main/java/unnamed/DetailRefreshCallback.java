/*
 * Info callback that hands the view's stored load result to its activity's showContentInfo once
 * the information has loaded.
 */
package unnamed;

import cn.zhui.client3213690.view.CommodityDetailPageView;

public final class DetailRefreshCallback implements InfoCallback
{
	private CommodityDetailPageView view;
	public DetailRefreshCallback(CommodityDetailPageView view)
	{
		this.view = view;
	}
	@Override
	public final void onInfoLoaded()
	{
		CommodityDetailPageView.getActivity(this.view).showContentInfo(CommodityDetailPageView.getLoadResult(this.view));
	}
}
