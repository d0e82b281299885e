/*
 * Loads a home page through ApiService on a background thread while a loading dialog is shown,
 * then acts on the result on the UI thread. The target picks the outcome: 0 starts BaseActivity
 * with the result and request fields as extras, and 1 starts it for a result. A negative target
 * builds a WeShopPersonalCenterView in place and adds it to the given container. A failed status
 * or a missing result shows an error through ActionLauncher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.component.LayoutRelative;
import cn.zhui.client3213690.view.WeShopPersonalCenterView;

public final class LoadHomePageTask extends AsyncTask {
	private ActionItem request;
	private Context context;
	private int target;
	private InnerItem extra;
	private LayoutRelative container;
	private RelativeLayout.LayoutParams params;
	private LoadingDialog dialog;

	private Intent intent;
	private HomePageResult result;

	public LoadHomePageTask(Context context, ActionItem request, int target, InnerItem extra, LayoutRelative container, RelativeLayout.LayoutParams params) {
		this.context = context;
		this.request = request;
		this.target = target;
		this.extra = extra;
		this.container = container;
		this.params = params;
		// The dialog is shown as soon as the task is constructed, before execute is called.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return this.fetchData();
	}

	private HomePageResult fetchData() {
		try {
			// The response is stored in the field, which onPostExecute reads instead of its
			// argument. If an exception occurs, the field stays null and the post step shows the
			// connection-failure error.
			this.result = ApiService.loadHomePage(this.context, this.request.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();
			this.dialog.dismiss();
		}

		return this.result;
	}

	@Override
	protected final void onPostExecute(Object resultObject) {
		final HomePageResult result = (HomePageResult) resultObject;

		if (this.result != null) {
			if (this.result.status.success) {
				// A target greater than 1 builds the intent but starts nothing.
				if (this.target >= 0) {
					this.intent = new Intent(this.context, BaseActivity.class);
					this.intent.putExtra("HomePage", this.result);
					this.intent.putExtra("ActionItem", this.request);
					this.intent.putExtra("ZID", this.request.zid);
					this.intent.putExtra("ActionID", this.request.actionId);
					this.intent.putExtra("SourceID", this.request.sourceId);
					this.intent.putExtra("ActionParam", this.request.actionParam);
					this.intent.putExtra("InnerItem", this.extra);
					
					// Without keepHistory, the new activity gets FLAG_ACTIVITY_NO_HISTORY, so it
					// is not kept on the back stack once the user leaves it.
					if (!this.request.keepHistory) {
						this.intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					if (this.target == 0) {
						this.context.startActivity(this.intent);
					} else if (this.target == 1) {
						((Activity) this.context)
								.startActivityForResult(this.intent, 60234);
					}
				} else {
					// A negative target needs the container and params. The context must be a
					// BaseActivity for the cast in bindData.
					WeShopPersonalCenterView centerView = new WeShopPersonalCenterView(
							this.context);
					centerView.setLayoutParams(this.params);
					centerView.bindData((BaseActivity) this.context,
							this.request, this.result);
					this.container.addView(centerView);
				}
			} else {
				// Both error paths cast the context to Activity, so the task must be given an
				// activity context.
				ActionLauncher.showError((Activity) this.context, this.result.status.message,
						this.result.status);
			}
		} else {
			ActionLauncher.showError((Activity) this.context,
					this.context.getString(R.string.connect_fail_toast), null);
		}

		// The dialog is dismissed here whatever the outcome.
		this.dialog.dismiss();
		super.onPostExecute(result);
	}
}
