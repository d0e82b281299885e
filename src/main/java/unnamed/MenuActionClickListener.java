/*
 * Menu entry click handler that forwards to the menu bar's menu listener; if no listener is set,
 * the click does nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.BaseMenuBar;

final class MenuActionClickListener implements View.OnClickListener {

    private MenuAdapter adapter;

    MenuActionClickListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (BaseMenuBar.getMenuListener(adapter.menuBar) != null) {
            BaseMenuBar.getMenuListener(adapter.menuBar).onMenuAction();
        }
    }

}
