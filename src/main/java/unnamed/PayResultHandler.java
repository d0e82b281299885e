/*
 * Receives a payment result string in msg.obj on the handler's thread, and acts only when what is
 * 1. It closes the progress and extracts the resultStatus memo. It then checks the result against
 * the pay key of the stored pay response using PayResultParser. A check value of 1 shows the
 * bad-sign alert. Otherwise, a memo of {9000} sets the result and finishes, and any other memo
 * shows the string resource named after it.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import cn.zhui.client3213690.PaylistActivity;

public final class PayResultHandler extends Handler {

    private PaylistActivity activity;

    public PayResultHandler(PaylistActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        try {
            String result = (String) msg.obj;
            switch (msg.what) {
                case 1:
                    activity.closeProgress();

                    try {
                        // Status code is the text between "resultStatus=" and the next closing brace
                        int start = result.indexOf("resultStatus=");
                        start = start + "resultStatus=".length();
                        // The memo keeps its braces. For "resultStatus={9000};memo={}", start
                        // points at "{" and the substring runs through the first "}", giving
                        // "{9000}".
                        String memo = result.substring(start, result.indexOf("}", start) + 1);
                        PayResultParser parser = new PayResultParser(result);
                        boolean isPay = parser.check(PaylistActivity.getPayResponse(activity).payKey) == 1;
                        if (isPay) {
                            Logger.showAlert(activity, activity.getString(R.string.alert), activity.getResources().getString(R.string.pay_bad_sign), android.R.drawable.ic_dialog_alert);
                            break;
                        } else if (memo.equals("{9000}")) {
                            activity.setResult(activity.actionItem.uiControl);
                            activity.finish();
                            break;
                        } else {
                            // The braces are stripped to build a resource name; for example, {12}
                            // becomes alpay_error_12, which is looked up by name among the
                            // package's strings.
                            String errorContent = "alpay_error_" + memo.substring(1, memo.length() - 1);
                            Logger.showAlert(activity, activity.getString(R.string.alert), activity.getString(activity.getResources().getIdentifier(errorContent, "string", activity.getPackageName())), R.drawable.pay_alert);
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Logger.showAlert(activity, activity.getString(R.string.alert), result, R.drawable.pay_alert);
                        break;
                    }
                default:
                    break;
            }
            // The outer catch also covers a msg.obj that is not a String, because the cast happens
            // before the switch.
            super.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
