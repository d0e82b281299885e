/*
 * Sends the argue message for the screen's order and ends the screen on success. The URL joins the
 * server address, the order's query string, the URL-encoded message and the common parameters. The
 * StatusInfo node of the response decides whether to toast the server's message or to finish with
 * result 60235.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3213690.WeShopArgueActivity;

import java.net.URLEncoder;

final class ArgueSubmitTask
	implements Runnable
{
	private ArgueSubmitClickListener owner;
  
	ArgueSubmitTask(ArgueSubmitClickListener listener)
	{
		owner = listener;
	}
  
	@Override
	public final void run()
	{
		// An exception closes the progress and shows its message.
		try
		{
			WeShopArgueActivity activity = owner.activity;
			String queryString = WeShopArgueActivity.getOrder(owner.activity).queryString;
			String message = WeShopArgueActivity.getMessageInput(owner.activity).getText().toString();
			// The message is encoded with the platform default charset, since no charset is
			// passed. The queryString is inserted as is, so it must already form valid query
			// parameters.
			String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderArgue." + ServerConfig.extension + "?" + queryString + "&msg=" + URLEncoder.encode(message) + ServerConfig.getCommonParams(activity);
			final ResponseStatus status = new ResponseStatus(HttpClient.request(activity, url, 0, true, false).getNode("StatusInfo"));
			// The dialog is dismissed before the status is checked, so it closes both on success
			// and on a failure the server reports.
			WeShopArgueActivity.getProgressDialog(owner.activity).dismiss();
			if (!status.success)
			{
				// Toasts need the UI thread
				owner.activity.runOnUiThread(new Runnable()
				{
					@Override
					public void run()
					{
						Toast.makeText(owner.activity, status.message, Toast.LENGTH_SHORT).show();
					}
				});
				return;
			}
			owner.activity.setResult(60235);
			owner.activity.finish();
			return;
		}
		catch (Exception e)
		{
			WeShopArgueActivity.showFailure(owner.activity, e.getMessage());
		}
	}
}
