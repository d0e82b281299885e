/*
 * Background body that loads one page of a CListFullView: it fetches the list for the view's
 * current page and stores the result on the view. A successful result goes to the view's
 * showResult. A failed status is shown through CListFullShowResultRunnable. A thrown exception
 * clears the loading flag and posts CListFullErrorRunnable. Both runnables are posted to the
 * view's handler because this runs on a separate thread.
 */
package unnamed;

import cn.zhui.client3213690.view.CListFullView;

public final class CListFullLoadRunnable implements Runnable {
	final CListFullView listView;

	public CListFullLoadRunnable(CListFullView listView) {
		this.listView = listView;
	}

	@Override
	public final void run() {
		CListFullView.setLoading(listView, true);
		try {
			CListFullView.setResult(listView, Logger.loadList(CListFullView.getHostContext(listView), CListFullView.getRequestItem(listView), "", CListFullView.getPage(listView), 0, CListFullView.getRequestParam(listView)));
			CListFullView.setFirstLoad(listView, false);
			if (CListFullView.getResult(listView).status.success) {
				CListFullView.showResult(listView);
			} else {
				ResponseStatus result = CListFullView.getResult(listView).status;
				String errorMsg = CListFullView.getResult(listView).status.message;
				CListFullView.getHandler(listView).post(new CListFullShowResultRunnable(this, result, errorMsg));
			}
		} catch (Exception e) {
			CListFullView.setLoading(listView, false);
			CListFullView.getHandler(listView).post(new CListFullErrorRunnable(this, e));
		}
	}
}
