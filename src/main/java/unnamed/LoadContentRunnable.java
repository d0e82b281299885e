/*
 * Loads content info for the view's current page and routes the result. It skips the work while
 * the view's loading flag is set, reads the optimization and night mode settings, and fetches
 * through Logger.loadContentInfo. A failed status then shows an action dialog, and success posts
 * ContentLoadedRunnable to the view's handler. The loading flag is cleared again on the failure,
 * success and exception paths.
 */
package unnamed;

import cn.zhui.client3213690.view.ContentShowView;

public final class LoadContentRunnable implements Runnable {

	final ContentShowView view;

	public LoadContentRunnable(ContentShowView contentShowView) {
		
		this.view=contentShowView;
	}

	@Override
	public final void run() {
		try {
			if(!this.view.loading)
			{
			Logger.debug("AppDebug", "screenwidth"+this.view.screenwidth+":");
			this.view.loading=true;
			// Page 1 starts a fresh HTML buffer; later pages keep the existing one.
			if(this.view.CurrentPage==1)
			{
				this.view.webcontent=new StringBuilder();
			}
			int noOptimize=this.view.preferences.getInt("NoOptimize",0);
			this.view.NightMode=this.view.preferences.getBoolean("NightMode", false);
			// Refresh is passed both as a string and as a flag that is true only for "1".
			this.view.contentshowInfo=Logger.loadContentInfo(this.view.context, this.view.contentItem.sourceId,this.view.contentItem.name, this.view.url,this.view.contentItem.actionParam,this.view.CurrentPage,noOptimize,this.view.NavID,this.view.Refresh,this.view.screenwidth, this.view.contentItem,"1".equals(this.view.Refresh));
			// Cleared so the refresh request applies to this one load only.
			this.view.Refresh="0";
			this.view.progressDialog.dismiss();
			Logger.debug("AppDebug","EndLoadingHtml");
			if(!this.view.contentshowInfo.status.success)
			{
				this.view.progressDialog.dismiss();
				this.view.loading=false;
				this.view.GetActionDialog(this.view.context, this.view.contentshowInfo.status);
			}
			else
			{
				this.view.mHandler.post(new ContentLoadedRunnable(this));
				this.view.loading=false;
			}
			}
		} catch (Exception e) {
			e.printStackTrace();
			this.view.loading=false;
			this.view.progressDialog.dismiss();
			this.view.mHandler.post(new ContentLoadErrorRunnable(this,e));
		}
	}
}
