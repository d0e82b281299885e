/*
 * Handles a click in a dialog built from a response status. Indexes below the status's action
 * count launch that action. The index just past them reruns the view's content loader on a new
 * thread, unless the status's noRetry flag is set.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3213690.view.ContentShowView;

public final class ActionItemClickListener2 implements android.content.DialogInterface.OnClickListener
{
	private CharSequence[] items;
	private ContentShowView view;
	private ResponseStatus info;
	private Context context;
	public ActionItemClickListener2(ContentShowView contentShowView, ResponseStatus responseStatus, Context context,
			CharSequence items[]){
		this.view = contentShowView;
		this.info = responseStatus;
		this.context = context;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
    {
        // With three actions, which 0 to 2 launches actions[which], which 3 retries, and any
        // higher index does nothing.
        if(which < info.actions.size())
            ActionLauncher.launch(this.context,(ActionItem) info.actions.get(which) , null);
        else
        if(which == info.actions.size() && !this.info.noRetry)
            (new Thread(this.view.loadContent)).start();
	}
}
