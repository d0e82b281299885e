/*
 * Loads logistics information for the action parameter in the background behind a loading dialog,
 * then shows it according to mode. Mode 0 starts BaseActivity with the info under LogisticInfo
 * plus the action item's fields. Mode 1 starts it for a result with request code 60234. A negative
 * mode adds a WeShopLogisticView to the given layout. A failed status shows the server's message,
 * a null result shows a connection failure, and the dialog is dismissed in every case.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.component.LayoutRelative;
import cn.zhui.client3213690.view.WeShopLogisticView;

/**
 * 极简商店－物流
 */
public final class LogisticTask extends AsyncTask {
	private InnerItem innerItem;
	private ActionItem actionItem;
	private int mode;

	private Context context;
	private Intent intent;
	private LoadingDialog dialog;

	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private LogisticInfo logisticInfo;

	/**
	 * 所载入数据为物流信息
	 */
	public LogisticTask(Context context, ActionItem item, int mode,
			InnerItem innerItem, LayoutRelative viewLayout,
			RelativeLayout.LayoutParams layout) {
		this.context = context;
		this.actionItem = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = viewLayout;
		this.layoutParams = layout;

		this.dialog = LoadingDialog.create(context);
		// Showing the dialog in the constructor means it covers the whole load, from creation to
		// onPostExecute.
		this.dialog.show();
	}

	/**
	 * 在后台线程中执行
	 */
	protected final Object doInBackground(Object[] params) {
		return loadLogistic();
	}

	/**
	 * 获得数据后在主线程执行</br> 1、如数据正常，则关闭对话框，并设置显示，</br>
	 * ２、如数据不正常，，则提示载入失败信息</br> ３、载入后释放资源
	 */
	@Override
	protected final void onPostExecute(Object result) {
		LogisticInfo asynResult = (LogisticInfo) result;
		if (asynResult != null) {
			if (asynResult.status.success) {
				if (mode >= 0) {
					// 成功载入后如mode>=0则启动对应界面
					intent = new Intent(context, BaseActivity.class);
					// logisticInfo is the same object as result, because loadLogistic stores the
					// loaded value in the field and returns that field.
					intent.putExtra("LogisticInfo", logisticInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Any other positive mode builds the intent but starts nothing.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					// 成功载入后直接在当前窗口中异步载入显示
					WeShopLogisticView view = new WeShopLogisticView(context);
					view.setLayoutParams(layoutParams);
					view.setData((BaseActivity) context, logisticInfo);
					layout.addView(view);
				}
			} else {
				ActionLauncher.showError((BaseActivity) context,
						asynResult.status.message, asynResult.status);
			}
		} else {
			ActionLauncher.showError((Activity) context,
					context.getString(R.string.connect_fail_toast), null);
		}
		dialog.dismiss();
		super.onPostExecute(result);
	}

	/**
	 * 应用于极简商店， 物流的载入并显示
	 */
	private LogisticInfo loadLogistic() {
		try {
			// An exception leaves logisticInfo null, which sends onPostExecute down the
			// connection-failure branch.
			logisticInfo = Logger.loadLogistic(context, actionItem.actionParam);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return logisticInfo;
	}
}
