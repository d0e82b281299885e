/*
 * Attaches the given menu to the content view and reloads it, passing true only when the view's
 * OrgURL is not the empty string.
 */
package unnamed;

import android.view.Menu;

import cn.zhui.client3213690.view.ContentShowView;

public class ContentShowMenuHelper {

    public final ContentShowView contentView;

    public ContentShowMenuHelper(ContentShowView contentView){
        this.contentView = contentView;
    }

    public void applyMenu(Menu menu){
        contentView.mMenu = menu;
        boolean hasOriginal;
        if (!contentView.OrgURL.equals(""))
            hasOriginal = true;
        else
            hasOriginal = false;
        contentView.reloadMenu(hasOriginal);
    }
}
