/*
 * Collects four receiver fields into a query string and sends it to the server's receiver-add
 * endpoint on a worker thread. The reply is handled on the UI thread. On success, the activity's
 * result is set to 10003 with a ReceiverInfo built from the reply's "receiver" node, and the
 * activity finishes. Otherwise an error is shown.
 */
package cn.zhui.client3213690.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import unnamed.ActionLauncher;
import unnamed.HttpClient;
import unnamed.ReceiverInfo;
import unnamed.ReplyNode;
import unnamed.ResponseStatus;
import unnamed.ServerConfig;

/** The new-receiver form (action 211): name, mobile, area, address; the added receiver goes back as "ReceiverInfo" with result 10003. */
public class WeShopReceiverFormView extends LinearLayout implements View.OnClickListener {
    /**
     * FIELDS and NAMES are parallel arrays: the view id at index i supplies the value for the
     * query parameter name at the same index.
     */
    private static final int[] FIELDS = {R.id.receiver_name, R.id.receiver_mobile, R.id.receiver_area, R.id.receiver_address};
    private static final String[] NAMES = {"Name", "Mobile", "Area", "Address"};
    private final BaseActivity activity;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public WeShopReceiverFormView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.receiver_form, this);
        findViewById(R.id.receiver_save).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String query = "";
        for (int i = 0; i < FIELDS.length; i++) {
            String value = ((TextView) findViewById(FIELDS[i])).getText().toString().trim();
            // Any field that is blank after trimming stops the whole save with the fill-address
            // error before a request is made.
            if (value.equals("")) {
                ActionLauncher.showError(activity, activity.getString(R.string.order_fill_address), null);
                return;
            }
            // The first parameter starts with "?" and the rest with "&", and each value is
            // URI-encoded. For example, a name "A B" becomes "?Name=A%20B".
            query += (i == 0 ? "?" : "&") + NAMES[i] + "=" + Uri.encode(value);
        }
        final String url = ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsReceiverAdd." + ServerConfig.extension + query + ServerConfig.getCommonParams(activity);
        new Thread() {
            @Override
            public void run() {
                // Starts as an empty node so that the UI step still has a node to read when the
                // request throws.
                ReplyNode reply = new ReplyNode(null);
                try {
                    reply = HttpClient.request(activity, url, 0, false, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final ReplyNode node = reply;
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        ResponseStatus status = new ResponseStatus(node.getNode("StatusInfo"));
                        if (status.success) {
                            activity.setResult(10003, new Intent().putExtra("ReceiverInfo", new ReceiverInfo(node.getNode("receiver"))));
                            activity.finish();
                        } else {
                            // An empty server message is replaced by the connect-fail text.
                            ActionLauncher.showError(activity, status.message.equals("") ? activity.getString(R.string.connect_fail_toast) : status.message, status);
                        }
                    }
                });
            }
        }.start();
    }
}
