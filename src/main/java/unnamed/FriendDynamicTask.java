/*
 * Loads friend dynamics in the background behind a loading dialog that the constructor shows at
 * once, then uses them on the UI thread. With mode 0 or 1 it starts BaseActivity with the result
 * and the action item's fields as extras. With a negative mode it adds a WeShopFriendDynamicView
 * to the given layout. A failed status or a failed fetch shows an error through ActionLauncher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.component.LayoutRelative;
import cn.zhui.client3213690.view.WeShopFriendDynamicView;

public final class FriendDynamicTask extends AsyncTask {
	private DynamicResult dynamicResult;
	private Context context;
	private ActionItem actionItem;
	private int mode;// 0 starts the activity, 1 starts it for a result, below 0 adds the list to the layout
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams params;
	private Intent intent;
	private LoadingDialog dialog;

	@Override
	protected final Object doInBackground(Object[] params) {
		return this.load();
	}

	@Override
	protected final void onPostExecute(Object object) {
		DynamicResult dynamicResult = (DynamicResult) object;
		// The field is checked, not the argument; load stores its result there and returns it, and
		// it stays null when the fetch threw.
		if (this.dynamicResult != null) {
			if (this.dynamicResult.status.success) {
				if (this.mode >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("FriendDynamicList",
							this.dynamicResult);
					this.intent.putExtra("ActionItem",
							this.actionItem);
					this.intent.putExtra("ZID", this.actionItem.zid);
					this.intent.putExtra("ActionID", this.actionItem.actionId);
					this.intent.putExtra("SourceID", this.actionItem.sourceId);
					this.intent.putExtra("ActionParam",
							this.actionItem.actionParam);
					this.intent.putExtra("InnerItem",
							this.innerItem);
					// NO_HISTORY keeps the started activity off the back stack once the user
					// leaves it.
					if (this.actionItem.keepHistory == false) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					// Modes above 1 build the intent but start nothing; mode 1 needs the context
					// to be an Activity.
					if (this.mode == 0) {
						this.context.startActivity(intent);
					} else if (this.mode == 1) {
						((Activity) this.context)
								.startActivityForResult(intent, 60234);
					}

				} else {
					WeShopFriendDynamicView friendDynamicView = new WeShopFriendDynamicView(
							this.context);
					friendDynamicView.setLayoutParams(this.params);
					friendDynamicView.setData((BaseActivity) this.context,
							this.dynamicResult);
					this.layout.addView(friendDynamicView);
				}
			}  else {
				ActionLauncher.showError((Activity) this.context,
						this.dynamicResult.status.message, this.dynamicResult.status);
			}
		} else {
			ActionLauncher.showError((Activity) this.context,
					this.context.getString(R.string.connect_fail_toast), null);
		}
		// Dismissed on every path; after an exception, load has already dismissed it once.
		this.dialog.dismiss();
		super.onPostExecute(dynamicResult);
	}

	public FriendDynamicTask(Context context, ActionItem actionItem, int mode,
			InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams params) {
		this.context = context;
		this.actionItem = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.params = params;
		this.dialog = LoadingDialog.create(this.context);
		this.dialog.show();
	}

	private DynamicResult load() {
		try {
			// Calls Logger.fetchFriendDynamics with 1 and 20; any exception is printed and leaves
			// the result null.
			dynamicResult = Logger.fetchFriendDynamics(this.context, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			this.dialog.dismiss();
		}
		return this.dynamicResult;
	}
}
