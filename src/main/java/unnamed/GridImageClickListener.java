package unnamed;

import android.view.View;

/** A grid entry cell's tap: opens the entry's first action. */
final class GridImageClickListener implements View.OnClickListener {
	private GridImageAdapter adapter;
	private ActionEntry item;

	GridImageClickListener(GridImageAdapter adapter, ActionEntry item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		if (!item.actions.isEmpty()) {
			ActionLauncher.launch(adapter.activity, (ActionItem) item.actions.get(0), null);
		}
	}
}
