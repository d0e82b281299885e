package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3213690.view.ContentShowView;

/**
 * Handles a choice in the action dialog built from a failed response status.
 */
public final class ActionItemClickListener2 implements android.content.DialogInterface.OnClickListener
{
	private CharSequence[] items;
	private ContentShowView view;
	private ResponseStatus info;
	private Context context;
	public ActionItemClickListener2(ContentShowView contentShowView, ResponseStatus responseStatus, Context context2,
			CharSequence acharSequence[]){
		this.view = contentShowView;
		this.info = responseStatus;
		this.context = context2;
		this.items = acharSequence;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
        // Indexes below the action count launch that action; the index right after them reloads,
        // unless noReload is set.
        if(i < info.actions.size())
            ActionLauncher.launch(this.context,(ActionItem) info.actions.get(i) , null);
        else
        if(i == info.actions.size() && !this.info.noRetry)
            (new Thread(this.view.loadContent)).start();
        else
        {
            CharSequence[] choices = this.items;
        }
	}
}
