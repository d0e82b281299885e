/*
 * Menu handler that toggles the NoOptimize setting between 0 and 1, retitles the item, and reloads
 * content from page 1 on a new thread. LoadContentRunnable reads a value under the same key and
 * passes it to the content fetch.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.ContentShowView;

public final class NoOptimizeMenuListener implements
		MenuItem.OnMenuItemClickListener {
	private ContentShowView view;
	public NoOptimizeMenuListener(ContentShowView contentShowView) {
		this.view = contentShowView;
	}
	@Override
	public final boolean onMenuItemClick(MenuItem item)
    {
        SharedPreferences preferences = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        // Adding one and taking the remainder flips 0 to 1 and 1 to 0; a stored 2 would become 1.
        int noOptimize = (preferences.getInt("NoOptimize", 0) + 1) % 2;
        editor.putInt("NoOptimize", noOptimize);
        editor.commit();
        item.setTitle(noOptimize == 0 ? this.view.context.getString(R.string.open_optimize) : this.view.context.getString(R.string.close_optimize));
        // Restarting at page 1 makes the loader rebuild the HTML from scratch.
        this.view.CurrentPage=1;
        (new Thread(this.view.loadContent)).start();
        return false;
    }
}
