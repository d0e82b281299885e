/*
 * Menu handler that toggles the ShowImg setting in the htmlshow preferences, retitles the item,
 * and reloads content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.ContentShowView;

public final class ShowImageMenuListener implements
		MenuItem.OnMenuItemClickListener {
	private ContentShowView view;
	public ShowImageMenuListener(ContentShowView contentShowView) {
		this.view= contentShowView;
	}
	@Override
	public final boolean onMenuItemClick(MenuItem item)
    {
        SharedPreferences preferences = this.view.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        android.content.SharedPreferences.Editor editor = preferences.edit();
        // ShowImg defaults to 1, so the first click stores 0; after that, each click flips between
        // 0 and 1.
        int showImg = (preferences.getInt("ShowImg", 1) + 1) % 2;
        editor.putInt("ShowImg", showImg);
        editor.commit();
        item.setTitle(showImg == 0 ? this.view.context.getString(R.string.hide_img) : this.view.context.getString(R.string.show_img));
        // Restarting at page 1 makes the loader rebuild the HTML from scratch.
        this.view.CurrentPage=1;
        (new Thread(this.view.loadContent)).start();
        return false;
    }
}
