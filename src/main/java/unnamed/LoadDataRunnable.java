/*
 * Loads the view's HTML into its web view as UTF-8 text/html, with network images blocked first.
 * PageWebViewClient.onPageFinished lifts that block when the page finishes.
 */
package unnamed;

import cn.zhui.client3213690.view.ContentShowView;

public final class LoadDataRunnable implements Runnable {
	private ContentShowView view;

	public LoadDataRunnable(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	@Override
	public final void run() {
		try {
			this.view.webView.getSettings().setBlockNetworkImage(true);
			Logger.debug("AppDebug", "ReadyLoadData");
			this.view.webView.loadDataWithBaseURL("", this.view.getHtml(),
					"text/html", "utf-8", "");
			Logger.debug("AppDebug", "StartLoadData");
		} catch (Exception e) {
		}
	}
}
