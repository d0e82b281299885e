package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.WeShopPayActivity;

final class PayCheckTask
	implements Runnable
{
	final PayCheckDialogClickListener owner;
	final DialogInterface dialog;
  
	PayCheckTask(PayCheckDialogClickListener paramPayCheckDialogClickListener, DialogInterface paramDialogInterface)
	{
		owner = paramPayCheckDialogClickListener;
		dialog = paramDialogInterface;
	}
  
	public final void run()
	{
		try
		{
			WeShopPayActivity localWeShopPayActivity = owner.activity;
			long l = WeShopPayActivity.getTid(owner.activity);
			String str2 = WeShopPayActivity.getTids(owner.activity);
			// TID and TIDs are appended unencoded, followed by the session parameters.
			String str3 = ServerConfig.getServerUrl(localWeShopPayActivity, "") + "/weshop/order/WsOrderPayCheck." + ServerConfig.extension + "?TID=" + l + "&TIDs=" + str2 + ServerConfig.getCommonParams(localWeShopPayActivity);
			PayCheckResult checkResult = new PayCheckResult(HttpClient.request(localWeShopPayActivity, str3, 0, true, false));
			// Only a successful status that also reports paid counts. Both outcomes are posted to
			// the activity's handler.
			if ((checkResult.status.success) && (checkResult.paid)) {
				WeShopPayActivity.getPayHandler(owner.activity).post(new PayCheckSuccessTask(this));
			} else {
				WeShopPayActivity.getPayHandler(owner.activity).post(new PayCheckFailTask(this));
			}
		}
		catch (Exception localException)
		{
			// An exception counts as not paid: the failure task closes the dialog and says so.
			localException.printStackTrace();
			WeShopPayActivity.getPayHandler(owner.activity).post(new PayCheckFailTask(this));
			return;
		}
	}
}
