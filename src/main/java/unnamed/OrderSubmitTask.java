/*
 * Loads the order-confirmation data in the background behind a loading dialog, then shows it
 * according to mode. The background step requests a fixed confirm path on the server with the
 * action parameter and the common parameters, then wraps the reply in an OrderSubmitResult. Mode 0
 * starts BaseActivity with the result under WsOrderInfo. Mode 1 starts it for a result with
 * request code 60234. A negative mode adds a WeShopOrderSubmitView to the given layout. Failures
 * go to ActionLauncher, and the dialog is dismissed after every outcome.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.component.LayoutRelative;
import cn.zhui.client3213690.view.WeShopOrderSubmitView;

/**
 * 极简商店－下单
 */
public final class OrderSubmitTask extends AsyncTask {

	private InnerItem innerItem;
	private ActionItem actionItem;
	private int mode;

	private Context context;
	private Intent intent;
	private LoadingDialog dialog;

	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private OrderSubmitResult submitInfo;

	/**
	 * 所载入数据为下单页面详细信息
	 */
	public OrderSubmitTask(Context context, ActionItem item, int mode,
			InnerItem innerItem, LayoutRelative viewLayout,
			RelativeLayout.LayoutParams layout) {
		this.context = context;
		this.actionItem = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = viewLayout;
		this.layoutParams = layout;

		this.dialog = LoadingDialog.create(context);
		// The dialog is shown from the constructor, so it is visible before the request starts and
		// is closed in onPostExecute.
		this.dialog.show();
	}

	/**
	 * 在后台线程中执行
	 */
	protected final Object doInBackground(Object[] params) {
		return loadSubmit();
	}

	/**
	 * 获得数据后在主线程执行</br> 1、如数据正常，则关闭对话框，并设置显示，</br>
	 * ２、如数据不正常，，则提示载入失败信息</br> ３、载入后释放资源
	 */
	@Override
	protected final void onPostExecute(Object result) {
		OrderSubmitResult asynResult = (OrderSubmitResult) result;
		if (asynResult != null) {
			if (asynResult.status.success) {
				if (mode >= 0) {
					// 成功载入后如mode>=0则启动对应界面
					intent = new Intent(context, BaseActivity.class);
					// submitInfo is the same object as result, because loadSubmit sets the field
					// and returns it.
					intent.putExtra("WsOrderInfo", submitInfo);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					if (!actionItem.keepHistory) {
						intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
					}
					// Any positive mode other than 0 or 1 builds the intent but starts nothing.
					if (mode == 0) {
						context.startActivity(intent);
					} else if (mode == 1) {
						((Activity) context).startActivityForResult(intent,
								60234);
					}
				} else {
					// 成功载入后直接在当前窗口中异步载入显示
					WeShopOrderSubmitView view = new WeShopOrderSubmitView(
							context);
					view.setLayoutParams(layoutParams);
					view.setData((BaseActivity) context, submitInfo);
					layout.addView(view);
				}
			} else {
				ActionLauncher.showError((Activity) context,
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
	 * 应用于极简商店， 下单页面详细的载入并显示
	 */
	private OrderSubmitResult loadSubmit() {
		try {
			Context requestContext = context;
			String domainName = "";
			String requestURI = "/weshop/order/WsOrderConfirm";
			String attach = ServerConfig.getCommonParams(requestContext);
			String params = actionItem.actionParam;
			// The url is built as server url + "/weshop/order/WsOrderConfirm." + extension + "?" +
			// actionParam + common params. The common params follow actionParam with no separator
			// added between them.
			String url = ServerConfig.getServerUrl(requestContext, domainName)
					+ requestURI + "." + ServerConfig.extension + "?" + params
					+ attach;

			// An empty domain name is passed to getServerUrl. Any exception from building the URL
			// or from the request leaves submitInfo null, which leads to the connection-failure
			// message.
			ReplyNode result = HttpClient.request(requestContext, url, 0, true,
					false);
			submitInfo = new OrderSubmitResult(result);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return submitInfo;
	}
}
