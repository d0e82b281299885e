/*
 * Posted by LoadHtmlTask when the server reports a failure. On the handler's thread it passes the
 * failed status to the view's showStatus with the view's activity.
 */
package unnamed;

import cn.zhui.client3213690.view.CommodityDetailPageView;

final class ShowLoadResultTask implements Runnable
{
	private LoadHtmlTask owner;
	private ResponseStatus result;
	
	ShowLoadResultTask(LoadHtmlTask owner, ResponseStatus result)
	{
		this.owner = owner;
		this.result = result;
	}
	
	@Override
	public final void run()
	{
		this.owner.view.showStatus(CommodityDetailPageView.getActivity(this.owner.view), result);
	}
}
