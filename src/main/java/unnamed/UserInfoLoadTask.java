/*
 * Fetches the user's info off the UI thread, with a loading dialog shown from construction until
 * the result is handled. doInBackground calls Logger.getUserInfo, and onPostExecute acts on the
 * result. A non-negative mode starts BaseActivity with the info and the action's fields as extras.
 * A negative mode adds a WeShopUserInfoView to the given layout, and a failed status or null
 * result shows an error.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.component.LayoutRelative;
import cn.zhui.client3213690.view.WeShopUserInfoView;

public final class UserInfoLoadTask extends AsyncTask {

	private Context context;

	private ActionItem action;

	private UserInfoResult userInfo;

	private int mode;

	private LoadingDialog dialog;

	private String plus;

	private InnerItem innerItem;

	public UserInfoLoadTask(Context context, ActionItem actionItem,
			String plus, int mode, InnerItem innerItem, LayoutRelative layout,
			android.widget.RelativeLayout.LayoutParams params) {
		this.context = context;
		this.action = actionItem;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.params = params;
		this.plus = plus;
		// The dialog is shown here, so the task should be constructed on the UI thread.
		dialog = LoadingDialog.create(context);
		dialog.show();
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		return loadUserInfo();
	}

	@Override
	protected final void onPostExecute(Object obj) {
		UserInfoResult result = (UserInfoResult) obj;
		if (result != null) {
			if (result.status.success) {
				if (mode >= 0) {
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("UserInfo", userInfo);
					intent.putExtra("PlusParams", plus);
					intent.putExtra("ActionItem", action);
					intent.putExtra("ZID", action.zid);
					intent.putExtra("ActionID", action.actionId);
					intent.putExtra("SourceID", action.sourceId);
					intent.putExtra("ActionParam", action.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// NO_HISTORY keeps the started activity out of the back stack when the action
					// does not ask to keep history.
					if (!action.keepHistory) { // 不保留在历史中
						intent
								.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}

					// Mode 0 starts the activity, and mode 1 starts it for a result with request
					// code 60234. Any mode above 1 builds the intent but starts nothing.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					// This path casts the context to BaseActivity, so a negative mode needs one.
					WeShopUserInfoView userInfoView = new WeShopUserInfoView(context);
					userInfoView.setLayoutParams(params);
					userInfoView.setUserInfo((BaseActivity) context, userInfo, plus);
					layout.addView(userInfoView);
				}
			} else {
				ActionLauncher.showError((Activity) context,
						result.status.message, result.status);
			}

		} else {
			ActionLauncher.showError((Activity) context, context.getString(
					R.string.connect_fail_toast), null);

		}
		dialog.dismiss();
		super.onPostExecute(obj);
	}

	/**
	 * On an exception it prints the trace and returns whatever userInfo already holds, which is
	 * null on a first run. onPostExecute reports null as a connection failure.
	 */
	private UserInfoResult loadUserInfo() {
		try {
			userInfo = Logger.getUserInfo(context);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return userInfo;
	}

	private Intent intent;

	private LayoutRelative layout;

	private android.widget.RelativeLayout.LayoutParams params;

}
