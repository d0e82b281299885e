/*
 * Builds the list of latest conversations, with a hidden "loading" footer below it. Scroll events
 * go to LoadMoreScrollListener, and the first page load starts on a new thread in the constructor.
 * LoadLastMessagesTask and the other helper classes share the page, page count, loading flag,
 * response, rows and adapter through the static accessors. onPageLoaded and onLoadFailed end each
 * load; the first posts AppendLastMessagesRunnable to the handler.
 */
package cn.zhui.client3213690.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import unnamed.ActivityResultListener2;
import unnamed.AppendLastMessagesRunnable;
import unnamed.DismissLastDialogListener;
import unnamed.LastListResponse;
import unnamed.LastMessageAdapter;
import unnamed.ListConfig;
import unnamed.LoadLastMessagesTask;
import unnamed.LoadMoreScrollListener;
import unnamed.MessageSummary;

/** The latest conversations (action 32): 20 a page, the next page when scrolled to the bottom, reloaded when a conversation is left. */
public class WeShopMessageLastListView extends LinearLayout {
    private final BaseActivity activity;
    /**
     * The no-argument Handler uses the looper of the thread that builds the view.
     */
    private final Handler handler = new Handler();
    private final ListView list;
    private final TextView footer;
    /**
     * One Runnable is reused, and each load runs it on a new Thread.
     */
    private final Runnable task = new LoadLastMessagesTask(this);
    private final ArrayList<MessageSummary> rows = new ArrayList<MessageSummary>();
    private final ListConfig config = new ListConfig();
    /**
     * Two patterns: the full one, which has the year, and a shorter one without the year.
     */
    private final SimpleDateFormat serverFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private final SimpleDateFormat shownFormat = new SimpleDateFormat("MM-dd HH:mm");
    private LastMessageAdapter adapter;
    private LastListResponse response;
    /**
     * pageCount starts at 1 and is replaced by each loaded page's count.
     */
    private int page = 1, pageCount = 1;
    /**
     * Volatile because the loading thread and the main thread both read and write it.
     */
    private volatile boolean loading;

    public WeShopMessageLastListView(BaseActivity activity) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        list = new ListView(activity);
        // Height 0 with weight 1 lets the list take all the space the footer leaves, so the footer
        // stays at the bottom.
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        footer = new TextView(activity);
        footer.setText(R.string.center_loading);
        footer.setVisibility(View.GONE);
        addView(footer);
        final LoadMoreScrollListener more = new LoadMoreScrollListener(this);
        // Only onScroll is passed on to LoadMoreScrollListener; changes of scroll state are
        // ignored.
        list.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int state) {
            }

            public void onScroll(AbsListView view, int first, int visible, int total) {
                more.onScroll(first, visible, total);
            }
        });
        // Adds to the activity's list of result listeners rather than replacing one callback.
        activity.resultListeners.add(new ActivityResultListener2(this));
        new Thread(task).start();
    }

    public static int getPage(WeShopMessageLastListView v) { return v.page; }
    public static void setPage(WeShopMessageLastListView v, int page) { v.page = page; }
    public static int getPageCount(WeShopMessageLastListView v) { return v.pageCount; }
    public static boolean isLoading(WeShopMessageLastListView v) { return v.loading; }
    public static void setLoading(WeShopMessageLastListView v, boolean loading) { v.loading = loading; }
    public static void nextPage(WeShopMessageLastListView v) { v.page++; }
    public static View getFooterView(WeShopMessageLastListView v) { return v.footer; }
    public static Runnable getLoadTask(WeShopMessageLastListView v) { return v.task; }
    public static ArrayList<MessageSummary> getRows(WeShopMessageLastListView v) { return v.rows; }
    public static LastMessageAdapter getAdapter(WeShopMessageLastListView v) { return v.adapter; }
    public static void setAdapter(WeShopMessageLastListView v, LastMessageAdapter adapter) { v.adapter = adapter; }
    public static BaseActivity getActivity(WeShopMessageLastListView v) { return v.activity; }
    public static LastListResponse getResponse(WeShopMessageLastListView v) { return v.response; }
    public static void setResponse(WeShopMessageLastListView v, LastListResponse response) { v.response = response; }
    public static Handler getUiHandler(WeShopMessageLastListView v) { return v.handler; }
    public static ListConfig getListConfig(WeShopMessageLastListView v) { return v.config; }
    public static ListView getListView(WeShopMessageLastListView v) { return v.list; }
    public static SimpleDateFormat getServerFormat(WeShopMessageLastListView v) { return v.serverFormat; }
    public static SimpleDateFormat getShownFormat(WeShopMessageLastListView v) { return v.shownFormat; }

    /** A page has loaded (worker thread): its page count, no longer loading, its rows appended. */
    public static void onPageLoaded(WeShopMessageLastListView v) {
        // The response must already have been stored with setResponse; its page count is read on
        // the calling thread.
        v.pageCount = v.response.pageCount;
        v.loading = false;
        v.handler.post(new AppendLastMessagesRunnable(v));
    }

    /** A load failed: the footer goes, the page goes back so that scrolling tries it again, the message shows. */
    public static void onLoadFailed(WeShopMessageLastListView v, BaseActivity activity, String msg) {
        v.loading = false;
        // This touches a view and shows a dialog, so the method must be called on the main thread.
        v.footer.setVisibility(View.GONE);
        // Never below 1: a failed page 4 sets page back to 3, and page 1 stays 1.
        v.page = Math.max(1, v.page - 1);
        new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton(android.R.string.ok, new DismissLastDialogListener(v)).show();
    }
}
