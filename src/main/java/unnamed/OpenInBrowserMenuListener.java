/*
 * Menu handler that opens the view's current web URL in whatever app handles ACTION_VIEW for it.
 * It does nothing while webUrl is null.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.zhui.client3213690.view.ContentShowView;

public final class OpenInBrowserMenuListener implements MenuItem.OnMenuItemClickListener
{
	private ContentShowView view;
	public  OpenInBrowserMenuListener(ContentShowView contentShowView) {
		this.view = contentShowView;
	}
	@Override
	public final boolean onMenuItemClick(MenuItem item)
    {
		if(this.view.webUrl!=null)
		{
			Intent intent = new Intent("android.intent.action.VIEW");
			intent.setData(Uri.parse(this.view.webUrl));
			this.view.context.startActivity(intent);
		}
    	// Returning false leaves the item unconsumed for normal menu handling.
    	return false;
	}
}
