/*
 * Routes a tap in a list dialog built on an ActionView. The first positions map one-to-one onto
 * the response's actions. The next position retries the view's action on a new thread, and the
 * last item closes the host activity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.ActionView;

public final class ActionDialogClickListener implements DialogInterface.OnClickListener {
	private ActionView actionView;
	private ResponseStatus result;
	private CharSequence[] items;

	public ActionDialogClickListener(ActionView actionView, ResponseStatus result, CharSequence[] items) {
		this.actionView = actionView;
		this.result = result;
		this.items = items;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if (which < result.actions.size()) {
			ActionLauncher.launch(ActionView.getHostActivity(actionView), (ActionItem) result.actions.get(which), null);
		} else if (which == result.actions.size() && result.noRetry == false) {
			ActionView.getProgressDialog(actionView).show();
			new Thread(ActionView.getActionRunnable(actionView)).start();
		} else if (which == items.length - 1) {
			ActionView.getHostActivity(actionView).finish();
		}
	}
}
