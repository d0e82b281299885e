/*
 * Runnable that creates and shows a prepared AlertDialog when run, so a dialog built elsewhere is
 * shown on whichever thread runs it.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3213690.view.ContentShowView;

public final class ShowDialogRunnable implements Runnable
{
	private AlertDialog.Builder builder;
	public ShowDialogRunnable(ContentShowView contentShowView, AlertDialog.Builder builder)
	{
		this.builder = builder;
	}
	@Override
	public final void run()
	{
		builder.create().show();
	}
}
