/*
 * Shows a coupon list that grows as the reader reaches its end. setData takes the first page,
 * already loaded, shows it at once with ListUpdateTask and registers this view as the activity's
 * reload callback. Further pages load on a single loader thread running ListLoadTask, and
 * onListLoaded posts each result back to the main thread. onScroll and refreshList each start a
 * load only when no earlier load is still alive.
 */
package cn.zhui.client3213690.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.BaseActivity;

import java.util.List;

import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.CouponListResult;
import unnamed.ListConfig;
import unnamed.ListItemAdapter;
import unnamed.ListLoadTask;
import unnamed.ListRefreshRunnable;
import unnamed.ListUpdateTask;

/** The coupon list: 20 more rows load at its end; the host's menu action reloads it from page 1. */
public class MListView extends RelativeLayout implements AbsListView.OnScrollListener, ActionCallback {
    private BaseActivity activity;
    private CouponListResult listInfo;
    private CouponListResult listResponse;
    private int currentPage = 1;
    private String nextId;
    private String prevId;
    private List items;
    private ListItemAdapter itemAdapter;
    private Thread loader;
    private final ListConfig listConfig = new ListConfig();
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final InnerListView listView;

    public MListView(Context context) {
        super(context);
        listView = new InnerListView(context);
        listView.setOnScrollListener(this);
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Shows the loaded first page; listInfo.url pages the list. */
    public void setData(BaseActivity activity, ActionItem item, CouponListResult result) {
        this.activity = activity;
        listInfo = result;
        listResponse = result;
        // A page count of 0 or 1 means there is nothing more to load.
        listView.isLastPage = result.pageCount <= 1;
        // Run directly rather than posted, because setData is given a page that is already loaded.
        // It runs on the caller's thread.
        new ListUpdateTask(this).run();
        // From now on, the activity's reload action comes to onAction.
        activity.reloadCallback = this;
    }

    /** The host's menu action: the list loads again from page 1. */
    @Override
    public void onAction() {
        // Posted to the main thread, whatever thread the action arrives on.
        uiHandler.post(new ListRefreshRunnable(this));
    }

    /** At the list's end the page after the rows shown loads, unless it is the last or one loads. */
    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        // total > 0 keeps an empty list from counting as scrolled to the end, since first +
        // visible >= 0 would always hold.
        if (total > 0 && first + visible >= total && !listView.isLastPage && (loader == null || !loader.isAlive())) {
            // Pages are 20 rows each: with 40 rows shown, 40 / 20 + 1 asks for page 3. items must
            // already be set before the list has any rows.
            currentPage = items.size() / 20 + 1;
            loader = new Thread(new ListLoadTask(this));
            loader.start();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
    }

    public static BaseActivity getActivity(MListView v) {
        return v.activity;
    }

    public static CouponListResult getListInfo(MListView v) {
        return v.listInfo;
    }

    public static int getCurrentPage(MListView v) {
        return v.currentPage;
    }

    public static int getPageCount(MListView v) {
        // Reads the latest response, which changes with each setListResponse, rather than the
        // first page's listInfo.
        return v.listResponse.pageCount;
    }

    public static CouponListResult getListResponse(MListView v) {
        return v.listResponse;
    }

    public static void setListResponse(MListView v, CouponListResult result) {
        v.listResponse = result;
    }

    public static void setNextID(MListView v, String id) {
        v.nextId = id;
    }

    public static void setPrevID(MListView v, String id) {
        v.prevId = id;
    }

    public static Handler getUiHandler(MListView v) {
        return v.uiHandler;
    }

    /** On ListLoadTask's thread: the loaded page shows on the main thread. */
    public static void onListLoaded(MListView v) {
        v.uiHandler.post(new ListUpdateTask(v));
    }

    public static void refreshList(MListView v) {
        // A refresh while a page is still loading is dropped, not deferred.
        if (v.loader == null || !v.loader.isAlive()) {
            v.currentPage = 1;
            v.loader = new Thread(new ListLoadTask(v));
            v.loader.start();
        }
    }

    public static List getItems(MListView v) {
        return v.items;
    }

    public static void setItems(MListView v, List items) {
        v.items = items;
    }

    public static ListItemAdapter getItemAdapter(MListView v) {
        return v.itemAdapter;
    }

    public static void setItemAdapter(MListView v, ListItemAdapter adapter) {
        v.itemAdapter = adapter;
    }

    public static ListConfig getListConfig(MListView v) {
        return v.listConfig;
    }

    public static InnerListView getInnerListView(MListView v) {
        return v.listView;
    }

    /** The list's rows; isLastPage stops the paging. */
    public static class InnerListView extends ListView {
        public boolean isLastPage;

        public InnerListView(Context context) {
            super(context);
        }
    }
}
