/*
 * Shows one order's detail and its action buttons, and redraws them whenever a new result is
 * stored. setData keeps the host activity, the result and the order's query string, adds a result
 * listener to the activity's list and draws once. show() rebuilds the texts and the button row
 * from whatever detail is current. onDetailLoaded posts that redraw to the main looper. The static
 * accessors give the listener and loader classes the host, the detail, the query string, the
 * handler and the load task.
 */
package cn.zhui.client3213690.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import unnamed.OrderDetailDialogCloseListener;
import unnamed.OrderDetailItemClickListener;
import unnamed.OrderDetailLoader;
import unnamed.OrderDetailRefundClickListener;
import unnamed.OrderDetailResult;
import unnamed.OrderDetailResultListener;

/** An order's detail (action 23): the order, its lines, its action buttons and Refund (actions[1], not asked); a changed order (60235) reloads it. */
public class WeShopOrderDetailPage extends LinearLayout {
    private BaseActivity activity;
    /**
     * Volatile because the detail can be replaced through setDetailResult from another thread, and
     * show() then reads it on the UI thread.
     */
    private volatile OrderDetailResult detail;
    private String orderParams;
    /**
     * Bound to the main looper whatever thread builds the page, so anything posted here runs on
     * the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * A single loader instance that getLoadTask hands out, so each reload reuses the same
     * Runnable.
     */
    private final Runnable loadTask = new OrderDetailLoader(this);
    private final Runnable showTask = new Runnable() {
        @Override
        public void run() {
            show();
        }
    };

    public WeShopOrderDetailPage(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.order_detail, this);
        // Wired once here; show() decides on each redraw whether the refund button is visible and
        // what it says.
        findViewById(R.id.detail_refund).setOnClickListener(new OrderDetailRefundClickListener(this));
    }

    public void setData(BaseActivity activity, OrderDetailResult result) {
        this.activity = activity;
        detail = result;
        // Kept so a reload can ask for the same order.
        orderParams = result.order.queryString;
        // Each call to setData adds one more listener to the activity's list.
        activity.resultListeners.add(new OrderDetailResultListener(this));
        show();
    }

    /** A reload succeeded (on the loader's thread): shown on the UI thread. */
    public void onDetailLoaded() {
        uiHandler.post(showTask);
    }

    private void show() {
        ((TextView) findViewById(R.id.detail_name)).setText(detail.order.name);
        ((TextView) findViewById(R.id.detail_state)).setText(detail.order.stateName + "  " + detail.order.total);
        ((TextView) findViewById(R.id.detail_lines)).setText(TextUtils.join("\n", detail.lines));
        ViewGroup buttons = (ViewGroup) findViewById(R.id.detail_actions);
        // Clears the old buttons first so that a redraw does not leave duplicate rows.
        buttons.removeAllViews();
        for (int i = 0; i < detail.actions.size(); i++) {
            // When the order is refundable, the action at index 1 goes to the separate refund
            // button instead of this row. For example, with three actions and refundable set, only
            // actions 0 and 2 get buttons here; otherwise all three do.
            if (i != 1 || !detail.refundable) {
                Button button = new Button(getContext());
                button.setText(detail.actions.get(i).name);
                button.setOnClickListener(new OrderDetailItemClickListener(this, detail.actions.get(i)));
                buttons.addView(button);
            }
        }
        Button refund = (Button) findViewById(R.id.detail_refund);
        refund.setVisibility(detail.refundable ? VISIBLE : GONE);
        // The text is cleared when the button is hidden.
        refund.setText(detail.refundable ? detail.actions.get(1).name : "");
    }

    public static BaseActivity getHostActivity(WeShopOrderDetailPage p) {
        return p.activity;
    }

    public static OrderDetailResult getDetailResult(WeShopOrderDetailPage p) {
        return p.detail;
    }

    public static void setDetailResult(WeShopOrderDetailPage p, OrderDetailResult result) {
        p.detail = result;
    }

    /** The order's query string: what a reload asks for. */
    public static String getOrderParams(WeShopOrderDetailPage p) {
        return p.orderParams;
    }

    public static Handler getUiHandler(WeShopOrderDetailPage p) {
        return p.uiHandler;
    }

    public static Runnable getLoadTask(WeShopOrderDetailPage p) {
        return p.loadTask;
    }

    public static void showErrorDialog(WeShopOrderDetailPage p, Context context, String message) {
        // The OK button's listener is given the page, so closing the dialog can act on it.
        new AlertDialog.Builder(context).setTitle(R.string.alert).setMessage(message).setPositiveButton(R.string.ok, new OrderDetailDialogCloseListener(p)).show();
    }
}
