/*
 * Lists the user's receivers as two-line rows and hands the tapped one back to the calling screen.
 * When setData gets no receivers, it loads them on a worker thread and posts a second setData call
 * to the view's UI thread with the result. The adapter and the click listener are set only on the
 * pass that has receivers.
 */
package cn.zhui.client3213690.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import cn.zhui.client3213690.BaseActivity;

import java.util.ArrayList;

import unnamed.Logger;
import unnamed.ReceiverAddress;
import unnamed.ReceiverInfo;

/** The user's receivers (action 210; loaded here when opened without them): the one tapped goes back as "ReceiverInfo" with result 10002. */
public class WeShopReceiverListView extends ListView {
    public WeShopReceiverListView(Context context) {
        super(context);
    }

    public void setData(final BaseActivity activity, final ReceiverAddress receivers) {
        if (receivers == null) {
            new Thread() {
                @Override
                public void run() {
                    try {
                        // This runs on the worker thread; if it throws, the trace is printed and
                        // the list stays without rows.
                        final ReceiverAddress loaded = Logger.queryReceivers(activity);
                        // post runs the Runnable on the thread that owns this view, where the
                        // adapter may be set.
                        post(new Runnable() {
                            @Override
                            public void run() {
                                setData(activity, loaded);
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }.start();
            return;
        }
        ArrayList<String> rows = new ArrayList<String>();
        for (ReceiverInfo receiver : receivers.receivers) {
            // A receiver with name "A", mobile "1" and address "B" gives the row "A  1\nB", so
            // each row shows two lines.
            rows.add(receiver.name + "  " + receiver.mobile + "\n" + receiver.address);
        }
        setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, rows));
        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Rows were built in the same order as receivers.receivers, so position picks the
                // matching receiver. finish then closes the screen so the caller receives result
                // 10002.
                activity.setResult(10002, new Intent().putExtra("ReceiverInfo", receivers.receivers.get(position)));
                activity.finish();
            }
        });
    }
}
