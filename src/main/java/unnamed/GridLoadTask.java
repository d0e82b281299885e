/*
 * Loads one page of grid data in the background and stores it on the view, with the loading flag
 * set for the duration. The request uses the view's request, page and options. A result with a
 * failed status is posted to the UI handler as GridPostResultTask, and success goes to the view's
 * onLoadSuccess. Any exception dismisses the progress dialog, clears the loading flag and posts
 * GridErrorDialogTask.
 */
package unnamed;

import cn.zhui.client3213690.view.CListGridView;

/**
 * 处理从网络获取数据的线程
 * @ClassName: GridLoadTask
 * @Description: 处理从网络获取数据
 *
 */
public final class GridLoadTask implements Runnable {
	/**需要读网络数据的组件
	 */
	final CListGridView view;
	
	/**构造函数
	 * @param view 需要读网络数据的组件
	 */
	public GridLoadTask(CListGridView view) {
		super();
		this.view = view;
	}

	@Override
	public final void run() {
		CListGridView.setLoading(view, true);
		try {
			CListGridView.setData(view, Logger.loadList(CListGridView.getActivity(view), CListGridView.getRequest(view), "", 
					CListGridView.getPage(view), 0, CListGridView.getOptions(view)));
			CListGridView.setNeedReload(view, false);
			
			if (!CListGridView.getData(view).status.success) {
				ResponseStatus status = CListGridView.getData(view).status;
				String message = CListGridView.getData(view).status.message;
				CListGridView.getHandler(view).post(new GridPostResultTask(this, status, message));
			} else {
				CListGridView.onLoadSuccess(view);
			}
		} catch (Exception e) {
			CListGridView.getProgressDialog(view).dismiss();
			CListGridView.setLoading(view, false);
			CListGridView.getHandler(view).post(new GridErrorDialogTask(this, e));
		}

	}
}
