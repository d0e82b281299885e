/*
 * Forward button handler that asks the content view to move forward in its navigation.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.ContentShowView;

public final class ForwardClickListener implements View.OnClickListener
{
	private ContentShowView view;
	public ForwardClickListener(ContentShowView contentShowView) {
		this.view = contentShowView;
	}
	@Override
	public final void onClick(View v)
    {
        this.view.forward();
    }

}
