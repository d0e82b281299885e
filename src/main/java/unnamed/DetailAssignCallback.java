/*
 * Action callback that reloads the detail page by passing the view's own activity to
 * CommodityDetailPageView.loadWithActivity.
 */
package unnamed;

import cn.zhui.client3213690.view.CommodityDetailPageView;

public final class DetailAssignCallback implements ActionCallback
{
	private CommodityDetailPageView view;
	public DetailAssignCallback(CommodityDetailPageView view)
	{
		this.view = view;
	}
	@Override
	public final void onAction()
	{
		CommodityDetailPageView.loadWithActivity(this.view, CommodityDetailPageView.getActivity(this.view));
	}
}
