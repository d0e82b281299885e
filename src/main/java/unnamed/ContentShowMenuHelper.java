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
        boolean bool;
        if (!contentView.OrgURL.equals(""))
            bool = true;
        else
            bool = false;
        contentView.reloadMenu(bool);
    }
}
