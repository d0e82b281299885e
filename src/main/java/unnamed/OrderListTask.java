/*
 * Loads a page of orders for the action parameter in the background behind a loading dialog, then
 * shows the list according to mode. The constructor also picks the text shown when the list is
 * empty. Mode 0 starts BaseActivity with the list under Order and that text under hintStr. Mode 1
 * starts it for a result with request code 60234. A negative mode adds a WeShopMyOrderView to the
 * given layout. Failures go to ActionLauncher, and the dialog is dismissed afterwards.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.component.LayoutRelative;
import cn.zhui.client3213690.view.WeShopMyOrderView;

public final class OrderListTask extends AsyncTask {

	private InnerItem innerItem;
	private ActionItem actionItem;
	private int mode;
	/**
	 * hintText stays null when actionParam is null or empty. That null is then passed on both as
	 * the hintStr extra and to the view.
	 */
	private String hintText = null; // 表示提示内容

	private Context context;
	private Intent intent;
	private LoadingDialog dialog;

	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private OrderInfo orderList;

	/**
	 * 所载入数据为订单列表
	 */
	public OrderListTask(Context context, ActionItem item, int mode,
			InnerItem innerItem, LayoutRelative viewLayout,
			RelativeLayout.LayoutParams layout) {
		this.context = context;
		this.actionItem = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = viewLayout;
		this.layoutParams = layout;
		if (null != actionItem.actionParam && !actionItem.actionParam.equals("")) {
			// The last character of actionParam picks the empty-list text. For example, a
			// parameter ending in 3 gives the to-pay message, and one ending in 7 gives the
			// generic one. A last character that is not a digit makes parseInt throw from the
			// constructor.
			switch (Integer.parseInt(
					actionItem.actionParam.substring(actionItem.actionParam.length() - 1))) {
			case 3:
				hintText = context.getResources().getString(R.string.order_empty_to_pay);
				break;
			case 5:
				hintText = context.getResources().getString(R.string.order_empty_to_ship);
				break;
			case 4:
				hintText = context.getResources().getString(R.string.order_empty_to_receive);
				break;
			case 6:
				hintText = context.getResources().getString(R.string.order_empty_disputed);
				break;
			case 8:
				hintText = context.getResources().getString(R.string.order_empty_reviewed);
				break;
			default:
				hintText = context.getResources().getString(R.string.order_empty);
				break;
			}
		}

		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	/**
	 * 在后台线程中执行
	 */
	protected final Object doInBackground(Object[] params) {
		return loadOrderList();
	}

	/**
	 * 获得数据后在主线程执行</br> 1、如数据正常，则关闭对话框，并设置显示，</br>
	 * ２、如数据不正常，，则提示载入失败信息</br> ３、载入后释放资源
	 */
	@Override
	protected final void onPostExecute(Object result) {
		OrderInfo asynResult = (OrderInfo) result;
		if (asynResult != null) {
			if (asynResult.status.success) {
				if (mode >= 0) {
					// 成功载入后如mode>=0则启动对应界面
					intent = new Intent(context, BaseActivity.class);
					intent.putExtra("Order", orderList);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// The embedded view gets the same text through setData below, so both display
					// paths share one hint.
					intent.putExtra("hintStr", hintText);
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					// 成功载入后直接在当前窗口中异步载入显示
					WeShopMyOrderView view = new WeShopMyOrderView(context);
					view.setLayoutParams(layoutParams);
					view.setData((BaseActivity) context, orderList, hintText,
							actionItem.actionParam);
					layout.addView(view);
				}
			} else {
				// orderList is the same object as result here, because loadOrderList returns that
				// field.
				ActionLauncher.showError((BaseActivity) context,
						orderList.status.message, orderList.status);
			}
		} else {
			ActionLauncher.showError((Activity) context,
					context.getString(R.string.connect_fail_toast), null);
		}
		dialog.dismiss();
		super.onPostExecute(result);
	}

	/**
	 * 应用于极简商店， 订单列表的载入并显示
	 */
	private OrderInfo loadOrderList() {
		try {
			// The action parameter, 20 and 1 are passed to the loader. An exception leaves
			// orderList null, which shows the connection-failure message.
			orderList = Logger.loadOrderList(context, actionItem.actionParam, 20, 1);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return orderList;
	}

}
