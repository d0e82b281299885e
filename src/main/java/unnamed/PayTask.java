/*
 * Requests payment details in the background, then starts the payment flow chosen by payType on
 * the main thread. The background step builds the PayGet URL, stores the parsed PayResponse on the
 * activity and returns whether its status succeeded. onPostExecute reads the order info from that
 * stored response. Type 1 goes through PaymentRequester with the activity's pay handler, type 2
 * goes through PaymentHelper.startPay, and any other type does nothing after a successful request.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3213690.PaylistActivity;

public final class PayTask extends AsyncTask {

    final PaylistActivity activity;
    private ActionItem payInfo;
    private Context context;
    private int payType;

    public PayTask(PaylistActivity activity, ActionItem payInfo, Context context, int payType) {
        this.activity = activity;
        this.payInfo = payInfo;
        this.context = context;
        this.payType = payType;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return requestPayment();
    }

    private Boolean requestPayment() {
        boolean success = false;
        try {
            // extraParams is appended directly after the ZID value, with no separator of its own.
            String url = ServerConfig.getServerUrl(context, payInfo.host) + "/pay/PayGet." + ServerConfig.extension + "?ActionID=" + payInfo.actionId + "&SourceID=" + payInfo.sourceId + "&ZID=" + payInfo.zid + payInfo.extraParams + "&PayType=" + payType + "&UIControl=" + payInfo.uiControl + ServerConfig.getCommonParams(context);
            // The cache flag is true only when cacheTime is at least 0; for example, -1 gives
            // false and 0 gives true.
            PaylistActivity.setPayResponse(activity, new PayResponse(HttpClient.request(context, url, payInfo.cacheTime, payInfo.cacheTime >= 0, false)));
            // An exception anywhere above leaves success false, and onPostExecute reports that as
            // a failed payment.
            success = PaylistActivity.getPayResponse(activity).status.success;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    @Override
    protected final void onPostExecute(Object result) {
        // A false result starts no payment flow: it closes the progress and says the payment failed.
        if (((Boolean) result).booleanValue()) {
            try {
                switch (payType) {
                    case 1:
                        PaymentRequester requester = new PaymentRequester();
                        // Only when pay returns true is the current progress replaced by a new
                        // "paying" progress kept on the activity. A false return leaves the
                        // current progress as it is.
                        if (requester.pay(PaylistActivity.getPayResponse(activity).orderInfo, PaylistActivity.getPayHandler(activity), 1, activity)) {
                            activity.closeProgress();
                            PaylistActivity.setProgressDialog(activity, Logger.showProgress(activity, null, activity.getString(R.string.paying), false));
                            break;
                        }
                        break;
                    case 2:
                        activity.closeProgress();
                        String merParams = PaylistActivity.getPayResponse(activity).orderInfo;
                        int code = PaymentHelper.startPay(activity, null, null, merParams, "00");
                        // A non-zero return code opens a dialog offering to install the missing
                        // plugin, whose buttons are handled by PayPositiveListener and
                        // PayNegativeListener.
                        if (code != 0) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(R.string.pay_plugin_missing).setPositiveButton(R.string.pay_install, new PayPositiveListener(this)).setNegativeButton(R.string.pay_not_now, new PayNegativeListener(this));
                            builder.create().show();
                            break;
                        }
                        break;
                }
            } catch (Exception e) {
                // An exception in either flow shows the pay_failed toast.
                Toast.makeText(activity, R.string.pay_failed, Toast.LENGTH_SHORT).show();
            }
        } else { activity.closeProgress(); Toast.makeText(activity, R.string.pay_failed, Toast.LENGTH_SHORT).show(); }
        super.onPostExecute(result);
    }
}
