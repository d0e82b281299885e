/*
 * Builds a conversation screen in code: a full-size list, with a hidden white preview panel
 * stacked over it. The constructor sets the activity's result callback and starts LoadMessagesTask
 * on a new thread. The task and the other helper classes read and change the page, loading flag,
 * response, times and lists through the static accessors. onPageLoaded and onLoadFailed end each
 * load: the first keeps the shared items and posts RefreshMessagesRunnable to the handler, and the
 * second steps the page back and shows the error.
 */
package cn.zhui.client3213690.view;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import unnamed.ChatMessage;
import unnamed.DismissDialogListener;
import unnamed.FinishWithResultListener;
import unnamed.HistoryMessageAdapter;
import unnamed.HistoryResponse;
import unnamed.LoadMessagesTask;
import unnamed.MessageSummary;
import unnamed.RefreshMessagesRunnable;
import unnamed.ShareItem;

/** A conversation: 10 messages a page, older pages on top through the "earlier" row, a shared item's preview sliding in over it. */
public class WeShopMessageHistroyListView extends RelativeLayout {
    /**
     * Public, and never assigned in this class; onLoadFailed checks it for null because a first
     * load can fail before any adapter exists.
     */
    public HistoryMessageAdapter adapter;
    private final BaseActivity activity;
    private final MessageSummary summary;
    /**
     * The no-argument Handler uses the looper of the thread that builds the view.
     */
    private final Handler handler = new Handler();
    private final ListView list;
    private final LinearLayout panel;
    private final ImageView image;
    private final TextView title, text, close;
    private final View arrow;
    /**
     * One Runnable is reused, and each load runs it on a new Thread.
     */
    private final Runnable task = new LoadMessagesTask(this);
    private final ArrayList<ChatMessage> rows = new ArrayList<ChatMessage>();
    /**
     * Each loaded page appends to this list, and nothing here ever clears it.
     */
    private final ArrayList<ShareItem> shares = new ArrayList<ShareItem>();
    /**
     * Reads server times in the pattern year-month-day hour:minute.
     */
    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
    private HistoryResponse response;
    private int page = 1, pageCount = 1;
    /**
     * Volatile because the loading thread and the main thread both read and write it.
     */
    private volatile boolean loading;
    /**
     * Only lastTime can be read back here; firstTime is set only.
     */
    private String firstTime, lastTime;

    public WeShopMessageHistroyListView(BaseActivity activity, MessageSummary summary) {
        super(activity);
        this.activity = activity;
        this.summary = summary;
        list = new ListView(activity);
        addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        panel = new LinearLayout(activity);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER_HORIZONTAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setVisibility(View.GONE);
        image = new ImageView(activity);
        // The image starts at 1 by 1 pixel, so it only shows once something gives it a real size.
        panel.addView(image, new LinearLayout.LayoutParams(1, 1));
        title = new TextView(activity);
        panel.addView(title);
        text = new TextView(activity);
        panel.addView(text);
        close = new TextView(activity);
        close.setText(R.string.center_close);
        panel.addView(close);
        arrow = new View(activity);
        panel.addView(arrow, new LinearLayout.LayoutParams(24, 24));
        // The panel is added after the list, so in this RelativeLayout it is drawn above the list,
        // at the top and as tall as its content.
        addView(panel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // This assignment replaces any callback the activity already held.
        activity.resultCallback = new FinishWithResultListener(this);
        new Thread(task).start();
    }

    public static BaseActivity getActivity(WeShopMessageHistroyListView v) { return v.activity; }
    public static void setLoading(WeShopMessageHistroyListView v, boolean loading) { v.loading = loading; }
    public static boolean isLoading(WeShopMessageHistroyListView v) { return v.loading; }
    public static HistoryResponse getResponse(WeShopMessageHistroyListView v) { return v.response; }
    public static void setResponse(WeShopMessageHistroyListView v, HistoryResponse response) { v.response = response; }
    public static MessageSummary getSummary(WeShopMessageHistroyListView v) { return v.summary; }
    public static int getPage(WeShopMessageHistroyListView v) { return v.page; }
    public static void setPageCount(WeShopMessageHistroyListView v, int pageCount) { v.pageCount = pageCount; }
    public static void setPage(WeShopMessageHistroyListView v, int page) { v.page = page; }
    public static void setFirstTime(WeShopMessageHistroyListView v, String time) { v.firstTime = time; }
    public static void setLastTime(WeShopMessageHistroyListView v, String time) { v.lastTime = time; }
    public static String getLastTime(WeShopMessageHistroyListView v) { return v.lastTime; }
    public static SimpleDateFormat getServerFormat(WeShopMessageHistroyListView v) { return v.format; }
    public static ArrayList<ChatMessage> getRows(WeShopMessageHistroyListView v) { return v.rows; }
    public static ListView getListView(WeShopMessageHistroyListView v) { return v.list; }
    public static Handler getUiHandler(WeShopMessageHistroyListView v) { return v.handler; }
    public static void nextPage(WeShopMessageHistroyListView v) { v.page++; }
    public static Runnable getLoadTask(WeShopMessageHistroyListView v) { return v.task; }
    public static List<ShareItem> getShareItems(WeShopMessageHistroyListView v) { return v.shares; }
    public static ImageView getPreviewImageView(WeShopMessageHistroyListView v) { return v.image; }
    public static TextView getPreviewTitleView(WeShopMessageHistroyListView v) { return v.title; }
    public static TextView getPreviewPriceView(WeShopMessageHistroyListView v) { return v.text; }
    public static View getPreviewPanel(WeShopMessageHistroyListView v) { return v.panel; }
    public static View getPreviewArrowView(WeShopMessageHistroyListView v) { return v.arrow; }
    public static View getPreviewCloseView(WeShopMessageHistroyListView v) { return v.close; }

    /** A page has loaded (worker thread): its shared items kept, its messages shown. */
    public static void onPageLoaded(WeShopMessageHistroyListView v) {
        // The response must already have been stored with setResponse. The shared items are added
        // on the calling thread, before the refresh is posted to the main thread.
        v.shares.addAll(v.response.shareItems);
        v.handler.post(new RefreshMessagesRunnable(v));
    }

    /** A load failed: no longer loading (the "earlier" row shows again), the page goes back, the message shows. */
    public static void onLoadFailed(WeShopMessageHistroyListView v, BaseActivity activity, String msg) {
        v.loading = false;
        // The page is stepped back but never below 1: page 3 becomes 2, and page 1 stays 1.
        v.page = Math.max(1, v.page - 1);
        // The list is redrawn so that rows that depend on the loading flag update; this is skipped
        // when no adapter exists yet.
        if (v.adapter != null) {
            v.adapter.notifyDataSetChanged();
        }
        new AlertDialog.Builder(activity).setMessage(msg).setPositiveButton(android.R.string.ok, new DismissDialogListener(v)).show();
    }
}
