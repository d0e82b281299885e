/*
 * Shows a paged list of an action's entries and page items in a ListView, with a "loading" footer
 * beneath it, and loads the pages off the UI thread. reload resets paging to page 1 and starts the
 * load runnable on a new thread. showResult posts the data runnable to a main-looper handler, and
 * refreshComplete hides the footer once a refresh is done. The loading flag keeps loads from
 * overlapping: reload sets it, and showStatus or setLoading clears it. Scrolling, footer taps and
 * the activity's reload callback go to separate listener objects that share this view's state
 * through the static accessors below.
 */
package cn.zhui.client3213690.view;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActionEntry;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionPageItem;
import unnamed.CListFullDataRunnable;
import unnamed.CListFullFooterListener;
import unnamed.CListFullHeaderListener;
import unnamed.CListFullLoadRunnable;
import unnamed.CListFullRefreshListener;
import unnamed.CListFullScrollListener;
import unnamed.InfoCallback;
import unnamed.ListConfig;
import unnamed.ListResult;
import unnamed.OnScrollListener;
import unnamed.ResponseStatus;

/**
 * A full list (the action's request): rows of entries or page items, paged at the end of the list
 * behind a footer below it; the header's menu action and a tap on the footer reload it.
 */
public class CListFullView extends LinearLayout implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener {
    private final BaseActivity activity;
    private final ActionItem request;
    private final ListConfig listConfig = new ListConfig();
    private final ListView listView;
    private final TextView footerView;
    /**
     * Bound to the main looper, so runnables posted from the load thread run where views may be
     * touched.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * reload starts this one instance on a fresh thread for each load.
     */
    private final Runnable loadRunnable = new CListFullLoadRunnable(this);
    private final OnScrollListener scrollListener = new CListFullScrollListener(this);
    private final InfoCallback refreshListener = new CListFullRefreshListener(this);
    private final ActionCallback footerListener = new CListFullFooterListener(this);
    private final ArrayList<ActionEntry> entryList = new ArrayList<ActionEntry>();
    private final ArrayList<ActionPageItem> pageList = new ArrayList<ActionPageItem>();
    /**
     * The last loaded result. It is null until the first load, and getPageCount reads that as zero
     * pages.
     */
    private ListResult result;
    /**
     * Set by reload and cleared by showStatus or setLoading. While it is true, reload returns
     * without starting a load.
     */
    private boolean loading;
    /**
     * True from reload until refreshComplete or setRefreshing(false) clears it.
     */
    private boolean refreshing;
    private boolean firstLoad = true;
    /**
     * One-based page number: reload sets 1 and nextPage steps it.
     */
    private int page;
    /**
     * Set to -1 by each reload, meaning no last visible row has been recorded.
     */
    private int lastVisibleIndex = -1;

    public CListFullView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        request = item;
        setOrientation(VERTICAL);
        listView = new ListView(activity);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        // Height 0 with weight 1 lets the list take all the height the footer leaves.
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // the footer stays outside the ListView, so its adapter is the rows' own
        footerView = new TextView(activity);
        footerView.setText(R.string.loading);
        footerView.setGravity(Gravity.CENTER);
        footerView.setPadding(16, 16, 16, 16);
        footerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                footerListener.onAction();
            }
        });
        addView(footerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The header's menu action reaches this list through the callback registered here.
        activity.reloadCallback = new CListFullHeaderListener(this);
        // The first load starts in the constructor, so page 1 is requested as soon as the view
        // exists.
        reload(this);
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        // Scroll positions are passed on to the scroll listener, which works from the first
        // visible row, the visible count and the total.
        scrollListener.onScroll(first, visible, total);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
    }

    /** An entry opens its first action; a page item loads the list at its url. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Object item = parent.getAdapter().getItem(position);
        // An entry with an empty action list does nothing when tapped.
        if (item instanceof ActionEntry && !((ActionEntry) item).actions.isEmpty()) {
            ActionLauncher.launch(activity, (ActionItem) ((ActionEntry) item).actions.get(0), null);
        } else if (item instanceof ActionPageItem) {
            // The page item's url replaces the request's url. If a load is running, reload returns
            // early, and the new url is used by the next load.
            request.url = ((ActionPageItem) item).url;
            reload(this);
        }
    }

    /** A failed status (its message row follows): the load is over. */
    public void showStatus(ResponseStatus status) {
        // The refresh listener is called while loading is still true; the flag drops only after
        // the listener returns.
        refreshListener.onInfoLoaded();
        loading = false;
    }

    /** Loads page 1 again in place of the rows, unless a load is running. */
    public static void reload(CListFullView v) {
        // Repeated calls during a load, such as several taps on the footer, start no second
        // thread.
        if (v.loading) {
            return;
        }
        v.loading = true;
        v.refreshing = true;
        v.page = 1;
        // Together with page 1, this restarts paging from the top.
        v.lastVisibleIndex = -1;
        // The footer stays visible for the whole load until refreshComplete hides it.
        v.footerView.setVisibility(VISIBLE);
        new Thread(v.loadRunnable).start();
    }

    /** A page has loaded (worker thread): its rows go in on the UI thread. */
    public static void showResult(CListFullView v) {
        // Only the posting happens on the worker thread; the data runnable runs on the UI thread.
        v.handler.post(new CListFullDataRunnable(v));
    }

    public static void refreshComplete(CListFullView v) {
        v.refreshing = false;
        v.footerView.setVisibility(GONE);
    }

    public static View getFooterView(CListFullView v) {
        return v.footerView;
    }

    public static boolean isRefreshing(CListFullView v) {
        return v.refreshing;
    }

    public static void setRefreshing(CListFullView v, boolean value) {
        v.refreshing = value;
    }

    public static ArrayList<ActionEntry> getEntryList(CListFullView v) {
        return v.entryList;
    }

    public static ArrayList<ActionPageItem> getPageList(CListFullView v) {
        return v.pageList;
    }

    public static int getPage(CListFullView v) {
        return v.page;
    }

    public static int getPageCount(CListFullView v) {
        // Zero before any result, so a test such as page < count fails until the first page
        // arrives.
        return v.result == null ? 0 : v.result.pageCount;
    }

    public static void nextPage(CListFullView v) {
        // There is no bound check here; the page can pass the page count.
        v.page++;
    }

    public static ListView getListView(CListFullView v) {
        return v.listView;
    }

    public static ListResult getResult(CListFullView v) {
        return v.result;
    }

    public static void setResult(CListFullView v, ListResult value) {
        v.result = value;
    }

    public static BaseActivity getHostContext(CListFullView v) {
        return v.activity;
    }

    public static ListConfig getListConfig(CListFullView v) {
        return v.listConfig;
    }

    public static ActionItem getRequestItem(CListFullView v) {
        return v.request;
    }

    public static String getRequestParam(CListFullView v) {
        return "";
    }

    public static boolean isLoading(CListFullView v) {
        return v.loading;
    }

    public static void setLoading(CListFullView v, boolean value) {
        v.loading = value;
    }

    public static void setFirstLoad(CListFullView v, boolean value) {
        v.firstLoad = value;
    }

    public static Handler getHandler(CListFullView v) {
        return v.handler;
    }

    public static int getLastVisibleIndex(CListFullView v) {
        return v.lastVisibleIndex;
    }

    public static void setLastVisibleIndex(CListFullView v, int value) {
        v.lastVisibleIndex = value;
    }

    public static Runnable getLoadRunnable(CListFullView v) {
        return v.loadRunnable;
    }
}
