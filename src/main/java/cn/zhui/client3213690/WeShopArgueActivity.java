/*
 * Sets up the complaint form from the ActionItem extra. The order comes from its actionParam and
 * the title from its name, and the submit and cancel buttons get listeners that are handed this
 * activity. Those listeners reach the order, the message field and the progress dialog through the
 * static getters. A failed send comes back through showFailure.
 */
package cn.zhui.client3213690;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.ActionItem;
import unnamed.ArgueSubmitClickListener;
import unnamed.FinishClickListener2;
import unnamed.OrderInfo;

/** A complaint about an order (action 25, the order in actionParam): the message goes to WsOrderArgue; once stored the screen returns 60235. */
public class WeShopArgueActivity extends Activity {
    private OrderInfo.Order order;
    private EditText messageInput;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.argue);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        order = new OrderInfo.Order(item.actionParam);
        ((TextView) findViewById(R.id.argue_title)).setText(item.name);
        messageInput = (EditText) findViewById(R.id.argue_message);
        // Not shown here; the listeners reach it through getProgressDialog, and showFailure
        // dismisses it, so it must exist before either button can be pressed.
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.loading));
        findViewById(R.id.argue_submit).setOnClickListener(new ArgueSubmitClickListener(this));
        findViewById(R.id.argue_cancel).setOnClickListener(new FinishClickListener2(this));
    }

    public static OrderInfo.Order getOrder(WeShopArgueActivity a) {
        return a.order;
    }

    public static EditText getMessageInput(WeShopArgueActivity a) {
        return a.messageInput;
    }

    public static Dialog getProgressDialog(WeShopArgueActivity a) {
        return a.progressDialog;
    }

    /** From any thread: the progress closes and the failure's message shows. */
    public static void showFailure(final WeShopArgueActivity a, final String message) {
        // Posted to the UI thread because the dialog and the toast may only be touched there; a
        // null message falls back to the generic connection-failure text.
        a.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                a.progressDialog.dismiss();
                Toast.makeText(a, message == null ? a.getString(R.string.connect_fail_toast) : message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
