/*
 * Starts the payment screen for one purchase. The background step reads TID and toUID from the
 * action parameter, with 0 as the default for each, and starts WeShopPayActivity for a result with
 * request code 60234. The item's pay-type list and a ResultCode of 60235 go along as extras. A
 * loading dialog is shown from construction and dismissed in onPostExecute.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.WeShopPayActivity;

/**
 * 购买商品
 */
public final class PayLaunchTask extends AsyncTask {

	private ActionItem actionItem;
	private LoadingDialog dialog;

	private Context context;

	/**
	 * 所再数据为购买商品信息
	 */
	public PayLaunchTask(Context context, ActionItem item) {
		this.context = context;
		this.actionItem = item;

		this.dialog = LoadingDialog.create(context);
		this.dialog.show();
	}

	/**
	 * 在后台线程中执行
	 */
	protected final Object doInBackground(Object[] params) {
		// Reads the pairs TID= and toUID= (e.g. "TID=12&toUID=5"); a matched pair needs a number
		// after "=".
		String[] paramsString = actionItem.actionParam.split("&");
		long TID = 0;
		long toUID = 0;
		for (int i = 0; i < paramsString.length; i++) {
			if (paramsString[i].startsWith("TID=")) {
				TID = Long.parseLong(paramsString[i].split("=")[1]);
			} else if (paramsString[i].indexOf("toUID") >= 0) {
				toUID = Long.parseLong(paramsString[i].split("=")[1]);
			}
		}
		Intent intent = new Intent(context, WeShopPayActivity.class);
		intent.putExtra("TID", TID);
		intent.putExtra("toUID", toUID);
		intent.putExtra("PayTypeList", actionItem.payTypeList);
		intent.putExtra("ResultCode", 60235);
		((BaseActivity) context).startActivityForResult(intent, 60234);
		// Nothing is handed to onPostExecute, which only closes the dialog.
		return null;
	}

	/**
	 * 执行后在主线程关闭对话框
	 */
	@Override
	protected final void onPostExecute(Object result) {
		dialog.dismiss();
		super.onPostExecute(result);
	}
}
