/*
 * Handles a payment result string sent as message 1. It closes the progress and pulls the status
 * code out of the resultStatus={...} field. It then reports a bad signature, or moves on to
 * BaseActivity on {9000}, or shows the string resource named alpay_error_ plus the code. Any
 * parsing or lookup failure shows the raw result instead.
 */
package unnamed;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.WeShopPayActivity;

public final class PayResultHandler2
	extends Handler
{
	private WeShopPayActivity activity;
  
	public PayResultHandler2(WeShopPayActivity payActivity)
	{
		activity = payActivity;
	}
  
	public final void handleMessage(Message msg)
	{
		try
		{
			// The cast runs for every message, so a non-String obj throws ClassCastException,
			// which the outer catch swallows before any case runs.
			String result = (String)msg.obj;
			switch (msg.what)
			{
			case 1:
				activity.closeProgress();
				try
				{
					// For "resultStatus={9000};", start points at "{" and memo becomes "{9000}". If
					// the marker is missing, start is -1 + 13 = 12.
					int marker = result.indexOf("resultStatus=");
					int start = "resultStatus=".length() + marker;
					// Status code in braces, e.g. "{9000}"
					String memo = result.substring(start, result.indexOf("}", start) + 1);
					// The signature is checked before the status, so a verify result of 1 shows
					// the bad-signature alert even when the status is {9000}.
					if (new PayResultChecker(result).verify(WeShopPayActivity.getPayResponse(activity).payKey) == 1)
					{
						Logger.showAlert(activity, activity.getString(R.string.alert), activity.getResources().getString(R.string.pay_bad_sign), android.R.drawable.ic_dialog_alert);
					}
					else if (memo.equals("{9000}"))
					{
						// Passes 60235 through when the screen's ResultCode (60235 if none given) is that code,
						// and 1 otherwise.
						if (WeShopPayActivity.getResultCode(activity) != 60235)
						{
							activity.setResult(1);
						}
						else
						{
							activity.setResult(60235);
						}
						activity.finish();
						Intent intent = new Intent(activity.getBaseContext(), BaseActivity.class);
						ActionItem actionItem = new ActionItem();
						actionItem.actionType = 200003;
						intent.putExtra("buyok", true);
						intent.putExtra("toUID", WeShopPayActivity.getToUid(activity));
						intent.putExtra("ActionItem", actionItem);
						activity.startActivityForResult(intent, 60234);
					}
					else
					{
						// For a memo of {4000}, the braces are stripped and the string named
						// alpay_error_4000 is looked up. An unknown name gives id 0, getString
						// throws, and the catch shows the raw result.
						Logger.showAlert(activity, activity.getString(R.string.alert), activity.getString(activity.getResources().getIdentifier("alpay_error_" + memo.substring(1, memo.length() - 1), "string", activity.getPackageName())), R.drawable.pay_alert);
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					Logger.showAlert(activity, activity.getString(R.string.alert), result, R.drawable.pay_alert);
				}
				break;
			default:
				break;
			}
			// Every message, handled or not, is passed on to the base Handler.
			super.handleMessage(msg);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
