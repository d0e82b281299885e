/*
 * Loads the shopping-cart list in the background behind a loading dialog, then shows it in a way
 * chosen by mode. Mode 0 starts BaseActivity with the cart and the action item's fields as extras.
 * Mode 1 starts it for a result with request code 60234. A negative mode builds a WeShopCartView
 * and adds it to the given layout in place. Any other positive mode fills the intent but starts
 * nothing. Failures go to ActionLauncher, and the dialog is dismissed after every outcome.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.component.LayoutRelative;
import cn.zhui.client3213690.view.WeShopCartView;

public final class CartTask extends AsyncTask {

	private InnerItem innerItem;
	private ActionItem actionItem;
	private int mode;

	private Context context;
	private Intent intent;
	private LoadingDialog dialog;

	private LayoutRelative layout;
	private RelativeLayout.LayoutParams layoutParams;
	private ShopCartListResult cartList;

	/**
	 * 所载入数据为购物车列表
	 */
	public CartTask(Context context, ActionItem item, int mode,
			InnerItem innerItem, LayoutRelative viewLayout,
			RelativeLayout.LayoutParams layout) {
		this.context = context;
		this.actionItem = item;
		this.mode = mode;
		this.innerItem = innerItem;
		this.layout = viewLayout;
		this.layoutParams = layout;

		// The dialog appears as soon as the task is built, before execute is called, and it is
		// closed only in onPostExecute.
		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	/**
	 * 在后台线程中执行
	 */
	protected final Object doInBackground(Object[] params) {
		return loadCart();
	}

	/**
	 * 获得数据后在主线程执行</br> 1、如数据正常，则关闭对话框，并设置显示，</br>
	 * ２、如数据不正常，，则提示载入失败信息</br> ３、载入后释放资源
	 */
	@Override
	protected final void onPostExecute(Object result) {
		ShopCartListResult asynResult = (ShopCartListResult) result;
		if (asynResult != null) {
			if (asynResult.status.success) {
				if (mode >= 0) {
					// 成功载入后如mode>=0则启动对应界面
					intent = new Intent(context, BaseActivity.class);
					// cartList is the same object as result, because loadCart stores the loaded
					// list in the field and returns that field.
					intent.putExtra("ShopCartListInfo", cartList);
					intent.putExtra("ActionItem", actionItem);
					intent.putExtra("ZID", actionItem.zid);
					intent.putExtra("ActionID", actionItem.actionId);
					intent.putExtra("SourceID", actionItem.sourceId);
					intent.putExtra("ActionParam", actionItem.actionParam);
					intent.putExtra("InnerItem", innerItem);
					// Without keepHistory, the started screen is not kept in the back stack once
					// the user leaves it.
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
					WeShopCartView view = new WeShopCartView(context);
					view.setLayoutParams(layoutParams);
					view.setData((BaseActivity) context, cartList);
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
	 * 应用于极简商店， 购物车列表的载入并显示
	 */
	private ShopCartListResult loadCart() {
		try {
			// An exception leaves cartList null, and onPostExecute then reports it as a connection
			// failure.
			cartList = Logger.loadShopCart(context);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return cartList;
	}
}
