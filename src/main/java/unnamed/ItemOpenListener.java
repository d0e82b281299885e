package unnamed;

import android.view.View;

/**
 * Opens the action of a home grid cell (in every template).
 */
final class ItemOpenListener implements View.OnClickListener {
    private ItemAdapter adapter;
    private ActionItem item;

    ItemOpenListener(ItemAdapter adapter, ActionItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        ActionLauncher.launch(adapter.activity, item, null);
    }
}
