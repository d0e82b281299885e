package unnamed;

import android.view.View;

/**
 * A menu bar item of an action: closes the bar and opens the action.
 */
final class MenuItemClickListener implements View.OnClickListener {
    private MenuAdapter adapter;
    private ActionItem item;

    MenuItemClickListener(MenuAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        adapter.menuBar.toggle();
        ActionLauncher.launch(adapter.activity, item, null);
    }
}
