/*
 * Handles a choice from a list dialog built from a response status. The first entries launch the
 * status's actions, and the entry right after them retries the page load.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3213690.view.CommodityDetailPageView;

public final class ChoiceDialogListener implements DialogInterface.OnClickListener
{
	private CommodityDetailPageView view;
	private ResponseStatus data;
	private Context context;
	private CharSequence[] items;
	
	public ChoiceDialogListener(CommodityDetailPageView view, ResponseStatus data, Context context, CharSequence[] items)
	{
		this.view = view;
		this.data = data;
		this.context = context;
		this.items = items;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// With 2 actions, choice 0 or 1 launches that action and choice 2 restarts the load task
		// on a new thread unless noRetry is set. Any other index does nothing.
		if (which < this.data.actions.size())
		{
			ActionLauncher.launch(this.context, (ActionItem)this.data.actions.get(which), null);
		} 
		else if (which == this.data.actions.size() && !this.data.noRetry)
		{
			new Thread(CommodityDetailPageView.getLoadTask(this.view)).start();
		}
	}
}
