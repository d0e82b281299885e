/*
 * Refresh button handler that calls the content view's refresh.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.ContentShowView;

public final class RefreshClickListener implements View.OnClickListener
{
	private ContentShowView view;
	public RefreshClickListener(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	@Override
	public final void onClick(View v)
    {
        this.view.refresh();
    }
}
