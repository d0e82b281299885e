/*
 * Retry button of the load error dialog. It shows the view's progress dialog again and starts the
 * view's load task on a new thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.CommodityDetailPageView;

final class RetryLoadListener implements DialogInterface.OnClickListener
{
	private LoadErrorDialogTask dialogTask;
	RetryLoadListener(LoadErrorDialogTask dialogTask){this.dialogTask=dialogTask;}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		CommodityDetailPageView.getProgressDialog(this.dialogTask.owner.view).show();
		new Thread(CommodityDetailPageView.getLoadTask(this.dialogTask.owner.view)).start();
	}
}
