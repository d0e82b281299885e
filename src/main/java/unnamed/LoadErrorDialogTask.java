/*
 * Posted to the view's handler by LoadHtmlTask when loading throws. It shows an alert with the
 * exception's message, where Retry reloads through RetryLoadListener and Close finishes the
 * activity through FinishActivityListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.CommodityDetailPageView;

final class LoadErrorDialogTask implements Runnable
{
	final LoadHtmlTask owner;
	private Exception error;
	
	LoadErrorDialogTask(LoadHtmlTask owner, Exception error)
	{
		this.owner = owner;
		this.error = error;
	}
	
	@Override
	public final void run()
	{
		try
		{
			new AlertDialog.Builder(CommodityDetailPageView.getActivity(this.owner.view)).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new RetryLoadListener(this)).setNegativeButton(R.string.close, new FinishActivityListener(this)).show();
		}
		catch (Exception e)
		{
			// If the dialog cannot be shown, the failure is only printed.
			e.printStackTrace();
		}
	}
}
