/*
 * Shows one order's logistics. The constructor inflates the layout and prepares a loading dialog;
 * setData stores the activity, rebuilds the parcel tabs, and fills in the courier line and the
 * traces, which are joined with line breaks. Each tab gets a LogisticClickListener with the whole
 * item list and its own item. The listener reaches the activity, the dialog and the handler
 * through the static accessors, so setData must come first; until then getActivity returns null.
 */
package cn.zhui.client3213690.view;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import java.util.List;

import unnamed.ActionItem;
import unnamed.LogisticClickListener;
import unnamed.LogisticInfo;

/** An order's logistics (action 24): its parcels as tabs (a tap loads that parcel), the shown parcel's courier, number and traces. */
public class WeShopLogisticView extends LinearLayout {
    /**
     * Not final, because it is only known when setData runs.
     */
    private BaseActivity activity;
    private final ProgressDialog loadingDialog;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public WeShopLogisticView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.logistic, this);
        // One dialog is made per view and reused for every load.
        loadingDialog = new ProgressDialog(context);
        loadingDialog.setMessage(context.getString(R.string.loading));
    }

    public void setData(BaseActivity activity, LogisticInfo info) {
        this.activity = activity;
        // fillTabs empties the container first, so calling setData again replaces the tabs instead
        // of adding more.
        fillTabs(info.parcels, getTabContainer(this));
        ((TextView) findViewById(R.id.logistic_number)).setText(info.company + "  " + info.number);
        ((TextView) findViewById(R.id.logistic_traces)).setText(TextUtils.join("\n", info.traces));
    }

    /** One tab per parcel, the selected one in bold. */
    public void fillTabs(List<ActionItem> items, ViewGroup container) {
        container.removeAllViews();
        for (ActionItem item : items) {
            TextView tab = new TextView(getContext());
            tab.setText(item.name);
            tab.setGravity(Gravity.CENTER);
            // These are pixel values, as setPadding takes.
            tab.setPadding(8, 16, 8, 16);
            tab.setSelected(item.selected);
            // The weight follows the selected state, so the selected tab stands out even without a
            // selected background.
            tab.setTypeface(null, item.selected ? Typeface.BOLD : Typeface.NORMAL);
            tab.setOnClickListener(new LogisticClickListener(this, items, item));
            // Width 0 with weight 1 makes the tabs share the row equally: with three parcels, each
            // gets a third.
            container.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public static ViewGroup getTabContainer(WeShopLogisticView v) {
        return (ViewGroup) v.findViewById(R.id.logistic_tabs);
    }

    public static BaseActivity getActivity(WeShopLogisticView v) {
        return v.activity;
    }

    public static Dialog getLoadingDialog(WeShopLogisticView v) {
        return v.loadingDialog;
    }

    public static Handler getUiHandler(WeShopLogisticView v) {
        return v.uiHandler;
    }
}
