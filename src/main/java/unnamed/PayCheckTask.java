/*
 * Asks the server on a worker thread whether the order is paid. It then posts the outcome to the
 * pay screen's handler, so the dialog and the screen change on that handler's thread. The request
 * URL carries the TID and the TIDs list. Success needs both a successful status and the paid flag.
 * Anything else, an exception included, posts PayCheckFailTask.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.WeShopPayActivity;

final class PayCheckTask
	implements Runnable
{
	final PayCheckDialogClickListener owner;
	final DialogInterface dialog;
  
	PayCheckTask(PayCheckDialogClickListener listener, DialogInterface dialogInterface)
	{
		owner = listener;
		dialog = dialogInterface;
	}
  
	public final void run()
	{
		try
		{
			WeShopPayActivity activity = owner.activity;
			long tid = WeShopPayActivity.getTid(owner.activity);
			String tids = WeShopPayActivity.getTids(owner.activity);
			String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderPayCheck." + ServerConfig.extension + "?TID=" + tid + "&TIDs=" + tids + ServerConfig.getCommonParams(activity);
			PayCheckResult checkResult = new PayCheckResult(HttpClient.request(activity, url, 0, true, false));
			if ((checkResult.status.success) && (checkResult.paid)) {
				WeShopPayActivity.getPayHandler(owner.activity).post(new PayCheckSuccessTask(this));
			} else {
				WeShopPayActivity.getPayHandler(owner.activity).post(new PayCheckFailTask(this));
			}
		}
		catch (Exception e)
		{
			// An exception counts as not paid: the failure task closes the dialog and says so.
			e.printStackTrace();
			WeShopPayActivity.getPayHandler(owner.activity).post(new PayCheckFailTask(this));
			return;
		}
	}
}
