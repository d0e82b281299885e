/*
 * Selects one logistics tab. It clears the selected flag on every item in the list, sets it on
 * this listener's item and redraws the tabs via fillTabs. It then shows the loading dialog and
 * starts LogisticFetchRunnable on a new thread to load that tab's data.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopLogisticView;

import java.util.List;

public final class LogisticClickListener implements View.OnClickListener {
	private List items;
	final WeShopLogisticView view;
	final ActionItem item;

	public LogisticClickListener(WeShopLogisticView view, List items, ActionItem item) {
		this.view = view;
		this.items = items;
		this.item = item;
	}

	public final void onClick(View v) {
		for (int i = 0; i < this.items.size(); i++) {
			ActionItem actionItem = (ActionItem) this.items.get(i);
			actionItem.selected = false;
		}

		this.item.selected = true;
		this.view.fillTabs(this.items, WeShopLogisticView.getTabContainer(this.view));
		WeShopLogisticView.getLoadingDialog(this.view).show();
		new Thread(new LogisticFetchRunnable(this)).start();
	}
}
