/*
 * Builds the coupon screen in code: a list with a non-selectable redeem header and an empty view,
 * stacked in a frame and fed by background threads. Loads run through load, which keeps the latest
 * thread so onScroll can skip paging while one is alive. The unfiltered list pages forward as the
 * user reaches its end; the filtered list loads whole. The tasks get this activity and reach its
 * state through the static getters and setters. updateList then either builds a new adapter or
 * refreshes the current one, by list identity.
 */
package cn.zhui.client3213690;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zhui.client3213690.view.MListView;

import java.util.ArrayList;

import unnamed.AcceptCouponTask;
import unnamed.ActionItem;
import unnamed.CouponAdapter;
import unnamed.CouponCodeSubmitListener;
import unnamed.CouponDialogClickListener;
import unnamed.CouponDrawTask;
import unnamed.CouponHandler;
import unnamed.CouponInfo;
import unnamed.CouponItemClickListener;
import unnamed.CouponListResponse;
import unnamed.CouponLoadTask;
import unnamed.CouponPageLoadTask;
import unnamed.CouponReloadRunnable;
import unnamed.CouponRetryRunnable;
import unnamed.DismissDialogClickListener;
import unnamed.Logger;
import unnamed.RejectCouponTask;

/** My coupons (extra "ActionItem"; actionParam "ft=-2" shows the filtered list): pages of 20, a header row that redeems a code, transfers to accept or reject. */
public class MyCouponActivity extends Activity implements AbsListView.OnScrollListener {
    private Handler handler;
    private Dialog progressDialog;
    private MListView.InnerListView listView;
    private TextView emptyView;
    /**
     * filteredCoupons and coupons hold the loaded lists. shownCoupons is the list the current
     * adapter was built on, compared by identity in updateList.
     */
    private ArrayList filteredCoupons;
    private ArrayList coupons;
    private ArrayList shownCoupons;
    private CouponAdapter adapter;
    /**
     * Pages are counted from 1; reloadCoupons resets currentPage to 1 for the unfiltered list.
     */
    private int currentPage = 1;
    private int pageCount = 1;
    private CouponListResponse response;
    /**
     * This is the thread of the most recent load. onScroll checks it with isAlive, so scrolling
     * starts no second page load while one is running.
     */
    private Thread loader;
    private boolean filtered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        setTitle(item == null ? getString(R.string.coupon_title) : item.name);
        filtered = item != null && item.actionParam != null && item.actionParam.contains("ft=-2");
        handler = new CouponHandler(this);
        FrameLayout root = new FrameLayout(this);
        listView = new MListView.InnerListView(this);
        TextView header = (TextView) getLayoutInflater().inflate(android.R.layout.simple_list_item_1, listView, false);
        header.setId(R.id.coupon_redeem);
        header.setText(R.string.coupon_redeem);
        header.setOnClickListener(v -> showCodeDialog());
        // The header is added as not selectable, so it answers only its own click listener. It
        // still counts as list position 0 and in the total that onScroll receives.
        listView.addHeaderView(header, null, false);
        listView.setOnItemClickListener(new CouponItemClickListener(this));
        listView.setOnScrollListener(this);
        emptyView = new TextView(this);
        emptyView.setText(R.string.coupon_empty);
        emptyView.setVisibility(View.GONE);
        // Tapping the empty view posts a retry to the handler rather than loading directly.
        emptyView.setOnClickListener(v -> handler.post(new CouponRetryRunnable(this)));
        root.addView(listView);
        root.addView(emptyView);
        setContentView(root);
        // The first load starts here, once the views exist.
        reloadCoupons(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(0, 1, 0, R.string.coupon_redeem);
        menu.add(0, 2, 0, R.string.coupon_reload);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Item 1 is redeem; any other item, here only 2, reloads.
        if (menuItem.getItemId() == 1) {
            showCodeDialog();
        } else {
            handler.post(new CouponReloadRunnable(this));
        }
        return true;
    }

    /** At the list's end the next page loads, unless it is the last or one loads. */
    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        // total includes the header, so total > 1 means at least one coupon row. With 20 coupons
        // the total is 21. First 15 with 6 visible gives 21 >= 21, so page 2 loads if the list is
        // not on its last page and no loader is alive.
        if (!filtered && coupons != null && total > 1 && first + visible >= total && !listView.isLastPage && (loader == null || !loader.isAlive())) {
            currentPage++;
            load(new CouponPageLoadTask(this));
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
    }

    /** The code dialog: OK redeems a typed code, Cancel closes. */
    private void showCodeDialog() {
        Dialog dialog = dialog(getString(R.string.coupon_code_prompt));
        EditText input = (EditText) dialog.findViewById(R.id.coupon_code);
        // The layout is shared with onCouponDrawn, which leaves the input and Cancel as laid out;
        // this dialog makes both visible.
        input.setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.coupon_ok).setOnClickListener(new CouponCodeSubmitListener(this, input, dialog));
        dialog.findViewById(R.id.coupon_cancel).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.findViewById(R.id.coupon_cancel).setVisibility(View.VISIBLE);
    }

    /**
     * Each call inflates a fresh Dialog with the coupon layout, sets its text and shows it before
     * returning. Callers therefore wire buttons on a dialog that is already on screen.
     */
    private Dialog dialog(String text) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.coupon_dialog);
        ((TextView) dialog.findViewById(R.id.coupon_dialog_text)).setText(text);
        dialog.show();
        return dialog;
    }

    /**
     * The loader reference is replaced with the new thread; an earlier thread that is still
     * running is not stopped.
     */
    private void load(Runnable task) {
        loader = new Thread(task);
        loader.start();
    }

    public static Context getContext(MyCouponActivity activity) { return activity; }
    public static Handler getHandler(MyCouponActivity activity) { return activity.handler; }
    public static Dialog getProgressDialog(MyCouponActivity activity) { return activity.progressDialog; }
    public static MListView.InnerListView getListView(MyCouponActivity activity) { return activity.listView; }
    public static View getEmptyView(MyCouponActivity activity) { return activity.emptyView; }
    public static ArrayList getFilteredCoupons(MyCouponActivity activity) { return activity.filteredCoupons; }
    public static void setFilteredCoupons(MyCouponActivity activity, ArrayList list) { activity.filteredCoupons = list; }
    public static ArrayList getCoupons(MyCouponActivity activity) { return activity.coupons; }
    public static void setCoupons(MyCouponActivity activity, ArrayList list) { activity.coupons = list; }
    public static int getCurrentPage(MyCouponActivity activity) { return activity.currentPage; }
    public static void setCurrentPage(MyCouponActivity activity, int page) { activity.currentPage = page; }
    public static int getPageCount(MyCouponActivity activity) { return activity.pageCount; }
    public static void setPageCount(MyCouponActivity activity, int count) { activity.pageCount = count; }
    public static CouponListResponse getResponse(MyCouponActivity activity) { return activity.response; }
    public static void setResponse(MyCouponActivity activity, CouponListResponse response) { activity.response = response; }

    /** Shows the merged coupons: a new adapter for a new list, else the rows appended. */
    public static void updateList(MyCouponActivity activity) {
        activity.listView.setVisibility(View.VISIBLE);
        activity.emptyView.setVisibility(View.GONE);
        // The check is by identity, not content. A task that appends to the same list object only
        // notifies the adapter, while a new list object gets a new adapter. shownCoupons starts
        // null, so the first non-null list builds the first adapter.
        if (activity.shownCoupons != activity.coupons) {
            activity.shownCoupons = activity.coupons;
            activity.adapter = new CouponAdapter(activity, activity, activity.coupons);
            activity.listView.setAdapter(activity.adapter);
        } else {
            activity.adapter.notifyDataSetChanged();
        }
    }

    /** Loads the list again: the filtered list, or page 1. */
    public static void reloadCoupons(MyCouponActivity activity) {
        // The filtered list has no pages, so it reloads whole; the unfiltered one starts over from
        // page 1.
        if (activity.filtered) {
            activity.load(new CouponLoadTask(activity));
        } else {
            activity.currentPage = 1;
            activity.load(new CouponPageLoadTask(activity));
        }
    }

    public static void refresh(MyCouponActivity activity) {
        reloadCoupons(activity);
    }

    public static void drawCoupon(MyCouponActivity activity, String code) {
        // The progress dialog is kept in the field so that it can be reached through
        // getProgressDialog once drawing ends.
        activity.progressDialog = Logger.showProgress(activity, null, activity.getString(R.string.coupon_drawing), false);
        new Thread(new CouponDrawTask(activity, code)).start();
    }

    /** Shows the redeemed coupon; OK reloads the list. */
    public static void onCouponDrawn(MyCouponActivity activity, CouponInfo coupon) {
        Dialog dialog = activity.dialog(activity.getString(R.string.coupon_drawn, coupon.name));
        // Only OK is wired here; Cancel and the input keep the layout's own visibility.
        dialog.findViewById(R.id.coupon_ok).setOnClickListener(new CouponDialogClickListener(activity, dialog));
    }

    /** Accepts the transfer (its logId). */
    public static void acceptTransfer(MyCouponActivity activity, int logId) {
        // This runs on a new thread per call, with the transfer's logId.
        new Thread(new AcceptCouponTask(activity, logId)).start();
    }

    /** Rejects the transfer (its logId). */
    public static void rejectTransfer(MyCouponActivity activity, int logId) {
        new Thread(new RejectCouponTask(activity, logId)).start();
    }
}
