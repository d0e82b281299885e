/*
 * Loads one order's details for the action parameter in the background behind a loading dialog,
 * then shows them according to mode. Mode 0 starts BaseActivity with the details under
 * OrderDetailInfo and the action item's fields. Mode 1 starts it for a result with request code
 * 60234. A negative mode adds a WeShopOrderDetailPage to the given layout in place. A failed
 * status shows the server message, a null result shows a connection failure, and the dialog is
 * dismissed afterwards in all cases.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.component.LayoutRelative;
import cn.zhui.client3213690.view.WeShopOrderDetailPage;

/**
 * 极简商店－订单详情
 */
public final class OrderDetailTask extends AsyncTask {
	private InnerItem innerItem;
	private ActionItem actionItem;
	private int mode;

	private Context context;
	private Intent intent;
	private LoadingDialog dialog;

	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private OrderDetailResult orderDetail;

	/**
	 * 所载入数据为订单详细
	 */
	public OrderDetailTask(Context context, ActionItem item, int mode,
			InnerItem innerItem, LayoutRelative viewLayout,
			RelativeLayout.LayoutParams layout) {
		this.context = context;
		this.actionItem = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = viewLayout;
		this.layoutParams = layout;
		this.dialog = LoadingDialog.create(context);
		// The dialog shows as soon as the task exists and stays up until onPostExecute finishes.
		this.dialog.show();
	}

	/**
	 * 在后台线程中执行
	 */
	protected final Object doInBackground(Object[] params) {
		return loadOrderDetail();
	}

	/**
	 * 获得数据后在主线程执行</br> 1、如数据正常，则关闭对话框，并设置显示，</br>
	 * ２、如数据不正常，，则提示载入失败信息</br> ３、载入后释放资源
	 */
	@Override
	protected final void onPostExecute(Object result) {
		OrderDetailResult asynResult = (OrderDetailResult) result;
		if (asynResult != null) {
			if (asynResult.status.success) {
				if (mode >= 0) {
					// 成功载入后如mode>=0则启动对应界面
					intent = new Intent(context, BaseActivity.class);
					// orderDetail and result are the same object, since loadOrderDetail stores the
					// loaded value in the field and returns it.
					intent.putExtra("OrderDetailInfo", orderDetail);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// A mode above 1 fills the intent but launches nothing.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					// 成功载入后直接在当前窗口中异步载入显示
					WeShopOrderDetailPage view = new WeShopOrderDetailPage(
							context);
					view.setLayoutParams(layoutParams);
					view.setData((BaseActivity) context, orderDetail);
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
	 * 应用于极简商店， 订单中订单详细的载入并显示
	 */
	private OrderDetailResult loadOrderDetail() {
		try {
			// If this throws, orderDetail stays null, and the main thread shows the
			// connection-failure message.
			orderDetail = Logger.loadOrderDetail(context, actionItem.actionParam);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return orderDetail;
	}
}
