/*
 * Menu item handler that closes the activity's options menu.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client3213690.view.ContentShowView;

public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener 
{
	private ContentShowView view;
	public CloseMenuListener(ContentShowView contentShowView) {
		this.view = contentShowView;
	}
	@Override
	public final boolean onMenuItemClick(MenuItem item)
    {
        this.view.context.closeOptionsMenu();
        // Returning false leaves the click unconsumed, so normal menu item handling still runs.
        return false;
    }

}
