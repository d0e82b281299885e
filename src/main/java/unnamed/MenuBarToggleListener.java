/*
 * Toggles the BaseMenuBar it was built for each time the bound view is clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.BaseMenuBar;

public final class MenuBarToggleListener implements View.OnClickListener {
    private BaseMenuBar menuBar;

    public MenuBarToggleListener(BaseMenuBar menuBar) {
        this.menuBar = menuBar;
    }

    @Override
    public final void onClick(View v) {
        menuBar.toggle();
    }
}
