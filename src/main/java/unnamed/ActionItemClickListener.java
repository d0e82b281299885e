/*
 * On click, opens the first action in the holder through ActionView.openAction, using the view's
 * host activity and the extra of the view's current action.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.ActionView;

public final class ActionItemClickListener implements View.OnClickListener {
	private ActionView actionView;
	private ActionListHolder holder;

    public ActionItemClickListener(ActionView view, ActionListHolder holder) {
		actionView = view;
		this.holder = holder;
	}

	@Override
	public final void onClick(View v) {
		// The holder must contain at least one action, because index 0 is read without a size
		// check.
		ActionView.openAction(actionView, ActionView.getHostActivity(actionView), (ActionItem) holder.actions.get(0), ActionView.getAction(actionView).extra);
	}
}
