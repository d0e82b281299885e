/*
 * Loads a coupon list for the action parameter behind a loading dialog, passing 1 and 20 to the
 * loader, then shows it according to mode. Mode 0 starts BaseActivity with the list under
 * useCouponList. Mode 1 starts it for a result with request code 60234. A negative mode adds an
 * MListView filled with the list to the given layout. A failed status shows the server message,
 * and a missing list shows a connection failure.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.component.LayoutRelative;
import cn.zhui.client3213690.view.MListView;

/**
 * 优惠卷列表界面载入
 */
public final class CouponTask extends AsyncTask {
	private Context context;
	private LoadingDialog dialog;
	private Intent intent;

	private ActionItem actionItem;
	private int mode;
	private InnerItem innerItem;
	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private CouponListResult couponList; // 优惠券列表信息

	/**
	 * 所载入数据为礼券列表
	 */
	public CouponTask(Context context, ActionItem item, int mode,
			InnerItem innerItem, LayoutRelative layout,
			RelativeLayout.LayoutParams layoutParams) {
		this.context = context;
		this.actionItem = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = layout;
		this.layoutParams = layoutParams;
		// The dialog is shown during construction, so the task has to be created on the main
		// thread.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	/**
	 * 在后台线程中执行
	 */
	protected final Object doInBackground(Object[] params) {
		return loadCoupons();
	}

	/**
	 * 获得数据后在主线程执行</br> 1、如数据正常，则关闭对话框，并设置显示，</br>
	 * 2、如数据不正常，，则提示载入失败信息</br> 3、载入后释放资源
	 */
	@Override
	protected final void onPostExecute(Object result) {
		CouponListResult asynResult = (CouponListResult) result;
		// The check reads the couponList field rather than result. loadCoupons sets that field and
		// returns it, so both refer to the same object.
		if (couponList != null) {
			if (couponList.status.success) {
				if (mode >= 0) {
					// 成功载入后如mode>=0则启动对应界面
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("useCouponList", couponList);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the launched screen is not kept in history after the
					// user moves away.
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Any other positive mode builds the intent but starts no activity.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					// 成功载入后直接在当前窗口中异步载入显示
					MListView view = new MListView(context);
					view.setLayoutParams(layoutParams);
					view.setData((BaseActivity) context, actionItem, couponList);
					layout.addView(view);
				}
			} else {
				ActionLauncher.showError((Activity) context,
						couponList.status.message, couponList.status);
			}
		} else {
			ActionLauncher.showError((Activity) context,
					context.getString(R.string.connect_fail_toast), null);
		}
		dialog.dismiss();
		super.onPostExecute(asynResult);
	}

	/**
	 * 载入优惠券列表
	 */
	private CouponListResult loadCoupons() {
		try {
			couponList = Logger.loadCouponList(context, actionItem.actionParam, 1, 20);
		} catch (Exception e) {
			e.printStackTrace();

			dialog.dismiss();
		}
		return couponList;
	}
}
