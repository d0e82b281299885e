/*
 * Menu handler that toggles the NightMode flag in the htmlshow preferences, retitles the item from
 * the new state, and reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.ContentShowView;

public final class NightModeMenuListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView view;

	public NightModeMenuListener(ContentShowView contentShowView) {
		this.view = contentShowView;
	}

	@Override
	public final boolean onMenuItemClick(MenuItem item)
    {
        SharedPreferences preferences = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        boolean nightMode = preferences.getBoolean("NightMode", false);
        editor.putBoolean("NightMode", !nightMode);
        // commit writes synchronously, so the new value is stored before the loader thread starts.
        editor.commit();
        item.setTitle(!nightMode ? this.view.context.getString(R.string.open_nightmode) : this.view.context.getString(R.string.close_nightmode));
        // Page 1 makes LoadContentRunnable start a fresh HTML buffer instead of keeping the
        // current one.
        this.view.CurrentPage=1;
        (new Thread(this.view.loadContent)).start();
        // Returning false leaves the click unconsumed for normal menu handling.
        return false;
    }
}
