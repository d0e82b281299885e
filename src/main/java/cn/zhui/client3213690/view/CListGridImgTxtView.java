/*
 * Shows an action's entries as a two-column grid of images and titles and loads the pages off the
 * UI thread. reload resets to page 1, shows the progress dialog and runs the load runnable on a
 * new thread. The runnable posts its result to a main-looper handler, where onLoaded closes the
 * dialog. On failure onLoaded rolls the page back; on success it adds the entries and notifies the
 * activity and the load listener. The scroll and refresh listeners drive further loads through the
 * static accessors.
 */
package cn.zhui.client3213690.view;

import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import java.util.ArrayList;

import unnamed.ActionEntry;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CListGridImgTxtAdapter;
import unnamed.CListGridLoadListener;
import unnamed.CListGridRefreshListener;
import unnamed.CListGridScrollListener;
import unnamed.InfoCallback;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.Logger;

/**
 * A grid of entries' images and titles (the action's request): the menu action refreshes it, and
 * the end of the grid loads the next page behind a progress dialog.
 */
public class CListGridImgTxtView extends GridView {
    private final BaseActivity activity;
    private final ActionItem request;
    private final CListGridImgTxtAdapter itemAdapter;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LoadingDialog progressDialog;
    private final InfoCallback loadListener = new CListGridLoadListener(this);
    private final ArrayList<ActionEntry> items = new ArrayList<ActionEntry>();
    /**
     * One-based page to request: reload sets 1 and nextPage steps it.
     */
    private int page;
    /**
     * Page total from the last successful result; zero until one arrives.
     */
    private int pageCount;
    /**
     * Set to -1 after a reload or a failed load, meaning no last visible cell has been recorded.
     */
    private int lastVisibleIndex = -1;
    private boolean loading;
    private boolean refreshing;

    /** Loads the current page (worker thread); the result is applied on the UI thread. */
    private final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            // Set on the worker thread as well, so a run started through getLoadRunnable also
            // marks the load as running.
            loading = true;
            ListResult result = null;
            try {
                result = Logger.loadList(activity, request, "", page, 0, "");
            } catch (Exception e) {
                Logger.logError("CListGridImgTxtView", request.sourceId, e);
            }
            final ListResult loaded = result;
            // The result is handed to the UI thread, because onLoaded touches the dialog, the
            // items and the activity.
            handler.post(() -> onLoaded(loaded));
        }
    };

    public CListGridImgTxtView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        request = item;
        setNumColumns(2);
        itemAdapter = new CListGridImgTxtAdapter(activity);
        setAdapter(itemAdapter);
        setOnItemClickListener(itemAdapter);
        setOnScrollListener(new CListGridScrollListener(this));
        progressDialog = LoadingDialog.create(activity);
        activity.reloadCallback = new CListGridRefreshListener(this);
        reload(this);
    }

    /** A page's entries join the cells (a refresh's replace them); a failure is shown and the page is left. */
    private void onLoaded(ListResult result) {
        loading = false;
        progressDialog.dismiss();
        if (result == null || !result.status.success) {
            // Steps back from the page that failed so that scrolling can request it again: a
            // failed page 3 leaves page 2, and a failed page 1 stays at 1.
            page = Math.max(1, page - 1);
            lastVisibleIndex = -1;
            // A null result shows the connect-failure text with no status; otherwise the status's
            // own message and the status are shown.
            ActionLauncher.showError(activity, result == null ? activity.getString(R.string.connect_fail_toast) : result.status.message, result == null ? null : result.status);
            return;
        }
        if (refreshing) {
            // A refresh replaces the cells; otherwise the page's entries are appended after the
            // earlier ones.
            items.clear();
        }
        pageCount = result.pageCount;
        items.addAll(result.entries);
        activity.onDataLoaded(result);
        loadListener.onInfoLoaded();
    }

    /** Loads page 1 again in place of the cells. */
    public static void reload(CListGridImgTxtView v) {
        v.loading = true;
        v.refreshing = true;
        v.page = 1;
        v.lastVisibleIndex = -1;
        // The dialog stays up until onLoaded dismisses it, on success or failure.
        v.progressDialog.show();
        new Thread(v.loadRunnable).start();
    }

    public static CListGridImgTxtAdapter getItemAdapter(CListGridImgTxtView v) {
        return v.itemAdapter;
    }

    public static ArrayList<ActionEntry> getItems(CListGridImgTxtView v) {
        return v.items;
    }

    public static int getLastVisibleIndex(CListGridImgTxtView v) {
        return v.lastVisibleIndex;
    }

    public static void setLastVisibleIndex(CListGridImgTxtView v, int value) {
        v.lastVisibleIndex = value;
    }

    public static int getPage(CListGridImgTxtView v) {
        return v.page;
    }

    public static int getPageCount(CListGridImgTxtView v) {
        return v.pageCount;
    }

    public static boolean isLoading(CListGridImgTxtView v) {
        return v.loading;
    }

    public static void setRefreshing(CListGridImgTxtView v, boolean value) {
        v.refreshing = value;
    }

    public static void nextPage(CListGridImgTxtView v) {
        v.page++;
    }

    public static LoadingDialog getProgressDialog(CListGridImgTxtView v) {
        return v.progressDialog;
    }

    public static Runnable getLoadRunnable(CListGridImgTxtView v) {
        return v.loadRunnable;
    }
}
