/*
 * Lists the action's pay types by name. On a tap, it shows a progress dialog and starts PayTask
 * with the number after '=' in that type's actionParam. The handler, response and dialog live in
 * fields reachable through the static accessors, and closeProgress dismisses the dialog.
 */
package cn.zhui.client3213690;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.Logger;
import unnamed.PayResponse;
import unnamed.PayResultHandler;
import unnamed.PayTask;

/** A payment (extra "ActionItem": host, extraParams, uiControl, payTypeList "PayType=N"): a tapped pay type is fetched from /pay/PayGet (PayTask) and paid through the payment SDK. */
public class PaylistActivity extends Activity {
    public ActionItem actionItem;
    Handler handler;
    private PayResponse payResponse;
    private ProgressDialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay);
        // The extra, handler and title are set only while actionItem is still unset, which it is
        // on a fresh instance.
        if (actionItem == null) {
            actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
            handler = new PayResultHandler(this);
            setTitle(actionItem.name);
        }
        // Anything other than an ArrayList, null included, gives an empty list and so no rows.
        final ArrayList<ActionItem> types = actionItem.payTypeList instanceof ArrayList ? (ArrayList<ActionItem>) actionItem.payTypeList : new ArrayList<ActionItem>();
        // names is built in the same order as types, so a tapped position indexes both.
        ArrayList<String> names = new ArrayList<String>();
        for (ActionItem type : types) {
            names.add(type.name);
        }
        ListView list = (ListView) findViewById(R.id.pay_types);
        list.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            String param = types.get(position).actionParam;
            progressDialog = Logger.showProgress(this, null, getString(R.string.paying), false);
            // "PayType=3" gives 3. With no '=', indexOf returns -1 and the whole text is parsed.
            new PayTask(this, actionItem, this, Integer.parseInt(param.substring(param.indexOf('=') + 1))).execute();
        });
    }

    public void closeProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public static Handler getPayHandler(PaylistActivity a) { return a.handler; }
    public static PayResponse getPayResponse(PaylistActivity a) { return a.payResponse; }
    public static void setPayResponse(PaylistActivity a, PayResponse response) { a.payResponse = response; }
    public static void setProgressDialog(PaylistActivity a, ProgressDialog dialog) { a.progressDialog = dialog; }
}
