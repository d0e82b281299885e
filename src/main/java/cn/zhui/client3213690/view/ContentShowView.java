package cn.zhui.client3213690.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.ActionItemClickListener2;
import unnamed.ActionLauncher;
import unnamed.BackClickListener;
import unnamed.CloseMenuListener;
import unnamed.ContentTouchListener;
import unnamed.DownloadStartListener2;
import unnamed.ForwardClickListener;
import unnamed.HistoryEntry;
import unnamed.LoadContentRunnable;
import unnamed.LoadDataRunnable;
import unnamed.NightModeMenuListener;
import unnamed.NoOptimizeMenuListener;
import unnamed.OpenInBrowserMenuListener;
import unnamed.RefreshClickListener;
import unnamed.ReloadCallback;
import unnamed.ResponseStatus;
import unnamed.ShareInfo;
import unnamed.ShowDialogRunnable;
import unnamed.ShowImageMenuListener;
import unnamed.TextSizeMenuListener;
import unnamed.ToolbarTouchListener;

/**
 * A content page: the server's article (Logger.loadContentInfo) built into HTML with the reader's
 * settings (prefs "htmlshow"), paged on scrolling to its end, with a toolbar (back, forward,
 * refresh, share) that gives way to floating back and menu buttons once the page is touched.
 */
public class ContentShowView extends RelativeLayout implements View.OnScrollChangeListener {
    public BaseActivity context;
    public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
    public Stack<HistoryEntry> historyforward = new Stack<HistoryEntry>();
    public Runnable loadContent;
    public ShareInfo contentshowInfo;
    public Menu mMenu;
    public String OrgURL = "";
    public String url = "";
    public String NavID = "";
    public String webUrl;
    public String Refresh = "0";
    public View toolbar;
    public View menu;
    public View goback;
    public View share;
    public ImageView forward;
    public float downX;
    public float moveX;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public boolean IsOrgURL;
    public boolean loading;
    public boolean NightMode;
    public boolean canscroll;
    public boolean toolbarDragged;
    public WebView webView;
    public int CurrentPage = 1;
    public int screenwidth;
    public int screenHeight;
    public int toolbarTouchY;
    public StringBuilder webcontent = new StringBuilder();
    public SharedPreferences preferences;
    public ActionItem contentItem;
    public Dialog progressDialog;
    public AlertDialog dialog;

    public ContentShowView(BaseActivity activity, ActionItem item) {
        super(activity);
        context = activity;
        contentItem = item;
        preferences = activity.getSharedPreferences("htmlshow", Context.MODE_PRIVATE);
        screenwidth = activity.getResources().getDisplayMetrics().widthPixels;
        screenHeight = activity.getResources().getDisplayMetrics().heightPixels;
        LayoutInflater.from(activity).inflate(R.layout.content_show, this);
        toolbar = findViewById(R.id.content_toolbar);
        menu = findViewById(R.id.content_menu);
        goback = findViewById(R.id.content_goback);
        share = findViewById(R.id.content_share);
        forward = (ImageView) findViewById(R.id.content_forward);
        webView = (WebView) findViewById(R.id.content_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setDownloadListener(new DownloadStartListener2(this));
        webView.setOnTouchListener(new ContentTouchListener(this, item));
        webView.setOnScrollChangeListener(this);
        findViewById(R.id.content_back).setOnClickListener(new BackClickListener(this));
        forward.setOnClickListener(new ForwardClickListener(this));
        findViewById(R.id.content_refresh).setOnClickListener(new RefreshClickListener(this));
        goback.setOnTouchListener(new ToolbarTouchListener(this));
        menu.setOnClickListener(new OpenMenuClickListener(activity));
        activity.reloadCallback = new ReloadCallback(this);
        ProgressDialog progress = new ProgressDialog(activity);
        progress.setMessage(activity.getString(R.string.loading));
        progressDialog = progress;
        loadContent = new LoadContentRunnable(this);
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /** The floating menu button opens the page's options menu. */
    private static final class OpenMenuClickListener implements View.OnClickListener {
        private final Activity activity;

        OpenMenuClickListener(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.openOptionsMenu();
        }
    }

    /** The next page loads once the reader scrolls to the end of the last one. */
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (scrollY > oldScrollY && !loading && contentshowInfo != null && CurrentPage < contentshowInfo.pageCount && !v.canScrollVertically(1)) {
            CurrentPage++;
            new Thread(loadContent).start();
        }
    }

    /** The page before this one, kept for forward. */
    public void back() {
        historyforward.push(historyback.pop());
        show(historyback.peek());
    }

    public void forward() {
        if (!historyforward.isEmpty()) {
            historyback.push(historyforward.pop());
            show(historyback.peek());
        }
    }

    /** Shows a page of the history: the built content, or a web address. */
    private void show(HistoryEntry entry) {
        IsOrgURL = false;
        if (entry.content) {
            mHandler.post(new LoadDataRunnable(this));
        } else {
            webView.loadUrl(entry.url);
        }
    }

    /** Loads the content again from its first page, past any cache. */
    public void refresh() {
        Refresh = "1";
        CurrentPage = 1;
        progressDialog.show();
        new Thread(loadContent).start();
    }

    /** The options menu, each toggle titled by its state; open in browser only for a page with an address. */
    public void reloadMenu(boolean hasOriginal) {
        mMenu.clear();
        mMenu.add(context.getString(preferences.getBoolean("NightMode", false) ? R.string.open_nightmode : R.string.close_nightmode)).setOnMenuItemClickListener(new NightModeMenuListener(this));
        mMenu.add(context.getString(preferences.getInt("NoOptimize", 0) == 0 ? R.string.open_optimize : R.string.close_optimize)).setOnMenuItemClickListener(new NoOptimizeMenuListener(this));
        mMenu.add(context.getString(preferences.getInt("ShowImg", 1) == 0 ? R.string.hide_img : R.string.show_img)).setOnMenuItemClickListener(new ShowImageMenuListener(this));
        mMenu.add(R.string.str_text_size).setOnMenuItemClickListener(new TextSizeMenuListener(this));
        if (hasOriginal) {
            mMenu.add(R.string.open_in_browser).setOnMenuItemClickListener(new OpenInBrowserMenuListener(this));
        }
        mMenu.add(R.string.close).setOnMenuItemClickListener(new CloseMenuListener(this));
    }

    /** The pages loaded so far as one document, in the reader's night mode, image and text size settings. */
    public String getHtml() {
        int size = preferences.getInt("txtSize", android.R.style.TextAppearance_Small);
        String fontSize = size == android.R.style.TextAppearance_Small ? "15px" : size == android.R.style.TextAppearance_Medium ? "18px" : "22px";
        String style = "body{font-size:" + fontSize + ";" + (NightMode ? "background:#1E1E1E;color:#C8C8C8;" : "") + "}" + (preferences.getInt("ShowImg", 1) == 0 ? "img{display:none}" : "");
        return "<html><head><meta charset=\"utf-8\"><style>" + style + "</style></head><body>" + webcontent + "</body></html>";
    }

    /**
     * Offers a failed status's actions, a reload unless the status forbids it, and cancel; built on
     * the loading thread and shown on the view's handler.
     */
    public void GetActionDialog(Activity activity, ResponseStatus status) {
        CharSequence[] items = ActionLauncher.statusChoices(activity, status);
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setIcon(R.drawable.tip).setTitle(status.message).setItems(items, new ActionItemClickListener2(this, status, activity, items));
        mHandler.post(new ShowDialogRunnable(this, builder));
    }
}
