/*
 * Close button of the load error dialog. It ends the detail page by finishing the activity that
 * owns the view, which it reaches through the dialog task's LoadHtmlTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.CommodityDetailPageView;

final class FinishActivityListener implements DialogInterface.OnClickListener
{
	private LoadErrorDialogTask dialogTask;
	FinishActivityListener(LoadErrorDialogTask dialogTask){this.dialogTask=dialogTask;}
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		CommodityDetailPageView.getActivity(this.dialogTask.owner.view).finish();
	}
}
