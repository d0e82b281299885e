/*
 * Worker task that fetches the detail content for the view's action item and stores the result on
 * the view. A success goes to setUI and closes the progress dialog. A failed status is posted as
 * ShowLoadResultTask, and a thrown exception as LoadErrorDialogTask.
 */
package unnamed;

import cn.zhui.client3213690.view.CommodityDetailPageView;

public final class LoadHtmlTask implements Runnable
{
	final CommodityDetailPageView view;
	
	public LoadHtmlTask(CommodityDetailPageView view)
	{
		this.view = view;
	}
	
	@Override
	public final void run()
	{	
		// The loading flag keeps a second run from starting while one is in progress. It is
		// cleared once the request has ended, on every path.
		if (!CommodityDetailPageView.isLoading(this.view))
		{
			CommodityDetailPageView.setLoading(this.view, true);
			Logger.debug("ZhuiDebug", "StartLoadingHtml");
			try
			{
				// The request uses the action item's url, navId and parameter. The stored result
				// is what DetailRefreshCallback and PopulateDetailTask read later.
				CommodityDetailPageView.setLoadResult(this.view, Logger.loadContentInfo(CommodityDetailPageView.getActivity(this.view), CommodityDetailPageView.getActionItem(this.view).url, CommodityDetailPageView.getActionItem(this.view).navId, "", CommodityDetailPageView.getActionItem(this.view).parameter, 1, 0, "", "", 200, CommodityDetailPageView.getActionItem(this.view), true));
				Logger.debug("ZhuiDebug", "EndLoadingHtml");
				CommodityDetailPageView.setLoading(this.view, false);
				// On a failed status the progress dialog is not dismissed here; the status is left
				// to showStatus.
				if (!CommodityDetailPageView.getLoadResult(this.view).status.success)
				{
					ResponseStatus status = CommodityDetailPageView.getLoadResult(this.view).status;
					CommodityDetailPageView.getUiHandler(this.view).post(new ShowLoadResultTask(this, status));
				}
				else
				{
					this.view.setUI(CommodityDetailPageView.getActivity(this.view), CommodityDetailPageView.getLoadResult(this.view).page.payload);
					CommodityDetailPageView.getProgressDialog(this.view).dismiss();
				}
			}
			catch (Exception e)
			{
				// The flag is cleared first, so Retry in the error dialog can start a new run.
				CommodityDetailPageView.setLoading(this.view, false);
				CommodityDetailPageView.getProgressDialog(this.view).dismiss();
				CommodityDetailPageView.getUiHandler(this.view).post(new LoadErrorDialogTask(this, e));
			}
		}
	}
}
