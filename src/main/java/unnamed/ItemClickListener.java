/*
 * Opens a configured action group when an item is clicked in any adapter view other than the menu
 * grid. The click position is used as an index into the config's groups. A group with more than
 * one item launches its first item with an InnerItem wrapping the whole group. A single-item group
 * launches that item alone, and an empty group or a position past the end of the list does
 * nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3213690.main;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
    private main activity;

    public ItemClickListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        if (adapterView != main.getMenuGrid(activity) && main.getConfig(activity).groups.size() > position) {
            if (((ActionGroup) main.getConfig(activity).groups.get(position)).items.size() > 1) {
                InnerItem inner = new InnerItem(true, (ActionGroup) main.getConfig(activity).groups.get(position), null);
                ActionLauncher.launch(activity, (ActionItem) ((ActionGroup) main.getConfig(activity).groups.get(position)).items.get(0), inner);
            } else if (((ActionGroup) main.getConfig(activity).groups.get(position)).items.size() == 1) {
                ActionLauncher.launch(activity, (ActionItem) ((ActionGroup) main.getConfig(activity).groups.get(position)).items.get(0), null);
            }
        }
    }
}
