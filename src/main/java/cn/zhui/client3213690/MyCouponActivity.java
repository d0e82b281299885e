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
    private ArrayList filteredCoupons;
    private ArrayList coupons;
    private ArrayList shownCoupons;
    private CouponAdapter adapter;
    private int currentPage = 1;
    private int pageCount = 1;
    private CouponListResponse response;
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
        listView.addHeaderView(header, null, false);
        listView.setOnItemClickListener(new CouponItemClickListener(this));
        listView.setOnScrollListener(this);
        emptyView = new TextView(this);
        emptyView.setText(R.string.coupon_empty);
        emptyView.setVisibility(View.GONE);
        emptyView.setOnClickListener(v -> handler.post(new CouponRetryRunnable(this)));
        root.addView(listView);
        root.addView(emptyView);
        setContentView(root);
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
        input.setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.coupon_ok).setOnClickListener(new CouponCodeSubmitListener(this, input, dialog));
        dialog.findViewById(R.id.coupon_cancel).setOnClickListener(new DismissDialogClickListener(this, dialog));
        dialog.findViewById(R.id.coupon_cancel).setVisibility(View.VISIBLE);
    }

    private Dialog dialog(String text) {
        Dialog dialog = new Dialog(this);
        dialog.setContentView(R.layout.coupon_dialog);
        ((TextView) dialog.findViewById(R.id.coupon_dialog_text)).setText(text);
        dialog.show();
        return dialog;
    }

    private void load(Runnable task) {
        loader = new Thread(task);
        loader.start();
    }

    public static Context getContext(MyCouponActivity a) { return a; }
    public static Handler getHandler(MyCouponActivity a) { return a.handler; }
    public static Dialog getProgressDialog(MyCouponActivity a) { return a.progressDialog; }
    public static MListView.InnerListView getListView(MyCouponActivity a) { return a.listView; }
    public static View getEmptyView(MyCouponActivity a) { return a.emptyView; }
    public static ArrayList getFilteredCoupons(MyCouponActivity a) { return a.filteredCoupons; }
    public static void setFilteredCoupons(MyCouponActivity a, ArrayList list) { a.filteredCoupons = list; }
    public static ArrayList getCoupons(MyCouponActivity a) { return a.coupons; }
    public static void setCoupons(MyCouponActivity a, ArrayList list) { a.coupons = list; }
    public static int getCurrentPage(MyCouponActivity a) { return a.currentPage; }
    public static void setCurrentPage(MyCouponActivity a, int page) { a.currentPage = page; }
    public static int getPageCount(MyCouponActivity a) { return a.pageCount; }
    public static void setPageCount(MyCouponActivity a, int count) { a.pageCount = count; }
    public static CouponListResponse getResponse(MyCouponActivity a) { return a.response; }
    public static void setResponse(MyCouponActivity a, CouponListResponse r) { a.response = r; }

    /** Shows the merged coupons: a new adapter for a new list, else the rows appended. */
    public static void updateList(MyCouponActivity a) {
        a.listView.setVisibility(View.VISIBLE);
        a.emptyView.setVisibility(View.GONE);
        if (a.shownCoupons != a.coupons) {
            a.shownCoupons = a.coupons;
            a.adapter = new CouponAdapter(a, a, a.coupons);
            a.listView.setAdapter(a.adapter);
        } else {
            a.adapter.notifyDataSetChanged();
        }
    }

    /** Loads the list again: the filtered list, or page 1. */
    public static void reloadCoupons(MyCouponActivity a) {
        if (a.filtered) {
            a.load(new CouponLoadTask(a));
        } else {
            a.currentPage = 1;
            a.load(new CouponPageLoadTask(a));
        }
    }

    public static void refresh(MyCouponActivity a) {
        reloadCoupons(a);
    }

    public static void drawCoupon(MyCouponActivity a, String code) {
        a.progressDialog = Logger.showProgress(a, null, a.getString(R.string.coupon_drawing), false);
        new Thread(new CouponDrawTask(a, code)).start();
    }

    /** Shows the redeemed coupon; OK reloads the list. */
    public static void onCouponDrawn(MyCouponActivity a, CouponInfo coupon) {
        Dialog dialog = a.dialog(a.getString(R.string.coupon_drawn, coupon.name));
        dialog.findViewById(R.id.coupon_ok).setOnClickListener(new CouponDialogClickListener(a, dialog));
    }

    /** Accepts the transfer (its logId). */
    public static void refundCoupon(MyCouponActivity a, int logId) {
        new Thread(new AcceptCouponTask(a, logId)).start();
    }

    /** Rejects the transfer (its logId). */
    public static void cancelCoupon(MyCouponActivity a, int logId) {
        new Thread(new RejectCouponTask(a, logId)).start();
    }
}
