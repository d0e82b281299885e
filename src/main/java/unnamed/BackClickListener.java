/*
 * Back button handler for the content view: it steps back through the view's history, or finishes
 * the hosting activity when there is nothing to step back to.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.ContentShowView;

public final class BackClickListener implements View.OnClickListener
{
	private ContentShowView view;
	public  BackClickListener(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	@Override
	public final void onClick(View v)
    {
        // A history of one entry or fewer finishes the activity instead of calling back().
        if(this.view.historyback.size() > 1)
            this.view.back();
        else
            this.view.context.finish();
    }
}
