package unnamed;

import android.view.View;

import cn.zhui.client3213690.R;

/** A favourite's row: a tap opens its first action, its remove button starts its removal. */
final class FavoriteClickListener implements View.OnClickListener {
	final FavoriteRemoveTask task;

	FavoriteClickListener(FavoriteRemoveTask task) {
		this.task = task;
	}

	@Override
	public final void onClick(View view) {
		if (view.getId() == R.id.clist_remove) {
			new Thread(task).start();
		} else if (!task.item.actions.isEmpty()) {
			ActionLauncher.launch(task.adapter.context, (ActionItem) task.item.actions.get(0), null);
		}
	}
}
