/*
 * Shows one request's entries as a list that grows a page at a time. The constructor sets up the
 * list, an adapter over the shared entries list and a scroll listener, then starts loadTask on a
 * new thread. loadTask fetches page + 1 and posts the result to showPage on the main thread, which
 * appends rows and advances page only on success. Scrolling is handed to ListScrollListener, and
 * the static accessors expose the paging state, the footer and loadTask to code outside the class.
 */
package cn.zhui.client3213690.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import java.util.ArrayList;

import unnamed.ActionEntry;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.FavoriteAdapter;
import unnamed.ListHomeClickListener;
import unnamed.ListResult;
import unnamed.ListScrollListener;
import unnamed.Logger;

/** A paged list of the action's request (favourites): removable rows, a footer while the next page loads, an empty tip, Home. */
public class CListView extends LinearLayout implements AbsListView.OnScrollListener {
    private final BaseActivity activity;
    private final ActionItem request;
    private final ArrayList<ActionEntry> entries = new ArrayList<ActionEntry>();
    private final ListView listView;
    private final View tipView;
    private final View footerView;
    private final BaseAdapter adapter;
    private final ListScrollListener scrollListener = new ListScrollListener(this);
    /**
     * Pages shown so far. It stays 0 until the first success, so the first load asks for page 1.
     */
    private int page;
    private int pageCount;
    private int lastFirstItem;
    /**
     * False until a load ends, so isLoading reports true while the first page is still coming.
     * showPage sets it whether the load worked or not.
     */
    private boolean finished;

    public CListView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        request = item;
        setOrientation(VERTICAL);
        LayoutInflater.from(activity).inflate(R.layout.clist_view, this);
        listView = (ListView) findViewById(R.id.clist_list);
        tipView = findViewById(R.id.personnal_list_tip_label);
        footerView = new ProgressBar(activity);
        adapter = new FavoriteAdapter(this, activity, entries);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        findViewById(R.id.clist_home).setOnClickListener(new ListHomeClickListener(this));
        // loadTask is a field, and it is initialized before this constructor body runs, so it is
        // already set here even though it is declared below.
        new Thread(loadTask).start();
    }

    /** On a thread: the page after those shown, then shown on the main thread. */
    private final Runnable loadTask = new Runnable() {
        @Override
        public void run() {
            ListResult result = null;
            try {
                // Any exception leaves result null, which showPage treats as a connection failure.
                result = Logger.loadList(activity, request, "", page + 1, 0, "");
            } catch (Exception e) {
                Logger.logError("CListView", "load", e);
            }
            final ListResult loaded = result;
            // View.post runs showPage on the main thread, where the entries list, the adapter and
            // the views are changed.
            post(new Runnable() {
                @Override
                public void run() {
                    showPage(loaded);
                }
            });
        }
    };

    /** A page's entries join the rows (the tip shows if there are none); a failure shows its message. */
    private void showPage(ListResult result) {
        finished = true;
        footerView.setVisibility(GONE);
        if (result == null || !result.status.success) {
            // With no result there is no status, so the generic connect-failure text is shown.
            // page is not advanced, so the next load asks for the same page again.
            ActionLauncher.showError(activity, result == null ? activity.getString(R.string.connect_fail_toast) : result.status.message, result == null ? null : result.status);
            return;
        }
        // Only a success moves the page: after the first result, page goes from 0 to 1 and the
        // next load requests page 2.
        page++;
        pageCount = result.pageCount;
        entries.addAll(result.entries);
        adapter.notifyDataSetChanged();
        activity.onDataLoaded(result);
        // This is checked after adding, so the tip shows only when every page so far has come back
        // empty.
        listView.setVisibility(entries.isEmpty() ? GONE : VISIBLE);
        tipView.setVisibility(entries.isEmpty() ? VISIBLE : GONE);
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        scrollListener.onScroll(first, visible, total);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
    }

    public static BaseActivity getActivity(CListView v) {
        return v.activity;
    }

    public static int getLastFirstItem(CListView v) {
        return v.lastFirstItem;
    }

    public static void setLastFirstItem(CListView v, int value) {
        v.lastFirstItem = value;
    }

    public static int getPage(CListView v) {
        return v.page;
    }

    public static int getPageCount(CListView v) {
        return v.pageCount;
    }

    public static boolean isLoading(CListView v) {
        return !v.finished;
    }

    public static void setFinished(CListView v, boolean value) {
        v.finished = value;
    }

    /** The footer joins the list once; later pages show it again. */
    public static void addFooter(CListView v) {
        // Calling addFooterView again would add a second copy, so the count check keeps it to one.
        // Passing false makes the footer unselectable.
        if (v.listView.getFooterViewsCount() == 0) {
            v.listView.addFooterView(v.footerView, null, false);
        }
    }

    public static View getFooterView(CListView v) {
        return v.footerView;
    }

    public static Runnable getLoadTask(CListView v) {
        return v.loadTask;
    }

    public static View getContentList(CListView v) {
        return v.listView;
    }

    public static View getEmptyTipView(CListView v) {
        return v.tipView;
    }

    public static BaseAdapter getListAdapter(CListView v) {
        return v.adapter;
    }
}
