/*
 * Shows a module page either as HTML in a full-size WebView or as native content in a vertical
 * LinearLayout stacked over it, with ModulePageRenderer drawing into that layout. setup stores the
 * host activity, the page and its url and params, then posts a ModulePageContentLoader to the
 * main-thread handler. A reload shows the progress dialog and runs ModulePageDataTask on a new
 * thread. onDataLoaded then posts the same content loader back to the main thread. The static
 * accessors let those helper classes read and change this view's private state: the page, views,
 * handler, dialog and loading flag.
 */
package cn.zhui.client3213690.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.LoadingDialog;
import unnamed.ModulePage;
import unnamed.ModulePageContentLoader;
import unnamed.ModulePageDataTask;
import unnamed.ModulePageDownloadListener;
import unnamed.ModulePageItemClickListener;
import unnamed.ModulePageReloadListener;
import unnamed.ModulePageRenderer;
import unnamed.ModulePageWebViewClient;
import unnamed.ResponseStatus;

/**
 * A module page: its HTML in a WebView, or native content (the page's actions on its background
 * colour and image). It loads again from the page's own address and parameters.
 */
public class ModulePageView extends RelativeLayout {
    private BaseActivity activity;
    private ModulePage pageData;
    private String pageUrl;
    private String pageParams;
    /**
     * Read and written only through the static isLoading and setLoading, so the helpers decide
     * what it means.
     */
    private boolean loading;
    private final WebView webView;
    private final LinearLayout contentView;
    private final ModulePageRenderer renderer;
    /**
     * Bound to the main looper, so anything posted to it from a worker thread runs on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LoadingDialog progressDialog;
    /**
     * One Runnable instance that every reloadPage hands to a fresh Thread.
     */
    private final Runnable dataTask = new ModulePageDataTask(this);

    public ModulePageView(Context context) {
        super(context);
        webView = new WebView(context);
        webView.setWebViewClient(new ModulePageWebViewClient(this));
        webView.setDownloadListener(new ModulePageDownloadListener(this));
        // Both children fill the whole view; contentView is added second, so it is drawn above the
        // WebView.
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // The renderer is built around contentView, so native content lands in that layout and not
        // in the WebView.
        renderer = new ModulePageRenderer(contentView);
        // Created once and shared by reloadPage, which shows it, and handleStatus, which dismisses
        // it.
        progressDialog = LoadingDialog.create(context);
    }

    /** Shows a page already loaded (ModuleOpenTask's); reloads ask for its pageUrl again. */
    public void setup(BaseActivity activity, ActionItem item, ModulePage page) {
        this.activity = activity;
        pageData = page;
        pageUrl = page.pageUrl;
        pageParams = page.pageParams;
        // Posted rather than run directly, so the content loads on a later main-loop pass after
        // setup has returned and the fields above are set.
        handler.post(new ModulePageContentLoader(this));
    }

    /** A failed status: the progress closes; its message over its actions, then reload and cancel. */
    public void handleStatus(Activity activity, ResponseStatus status) {
        // The dialog shown by reloadPage is closed before the choices appear.
        progressDialog.dismiss();
        CharSequence[] items = ActionLauncher.statusChoices(activity, status);
        // The listener gets the same items array and status, so it can map the chosen index back
        // to an action or to reload.
        new AlertDialog.Builder(activity).setIcon(R.drawable.tip).setTitle(status.message).setItems(items, new ModulePageItemClickListener(this, status, activity, items)).show();
    }

    public static Activity getContext(ModulePageView v) {
        return v.activity;
    }

    public static ModulePage getPageData(ModulePageView v) {
        return v.pageData;
    }

    public static void setPageData(ModulePageView v, ModulePage page) {
        v.pageData = page;
    }

    public static View getContentView(ModulePageView v) {
        return v.contentView;
    }

    public static WebView getWebView(ModulePageView v) {
        return v.webView;
    }

    public static ModulePageRenderer getRenderer(ModulePageView v) {
        return v.renderer;
    }

    public static boolean isLoading(ModulePageView v) {
        return v.loading;
    }

    public static void setLoading(ModulePageView v, boolean value) {
        v.loading = value;
    }

    /** The page's content is in place: the host's menu action now reloads it. */
    public static void updateContent(ModulePageView v) {
        // Replaces whatever reloadCallback the host held, so the menu action reloads the view that
        // called this last.
        v.activity.reloadCallback = new ModulePageReloadListener(v);
    }

    public static String getPageUrl(ModulePageView v) {
        return v.pageUrl;
    }

    public static String getPageParams(ModulePageView v) {
        return v.pageParams;
    }

    public static Handler getHandler(ModulePageView v) {
        return v.handler;
    }

    /**
     * The same main-thread handler as getHandler, so error posts and content posts run in the
     * order they were posted.
     */
    public static Handler getErrorHandler(ModulePageView v) {
        return v.handler;
    }

    /** On the data task's thread: the new page shows on the main thread. */
    public static void onDataLoaded(ModulePageView v) {
        // Safe to call from the data task's thread because the handler posts to the main looper.
        v.handler.post(new ModulePageContentLoader(v));
    }

    public static LoadingDialog getProgressDialog(ModulePageView v) {
        return v.progressDialog;
    }

    public static Runnable getDataTask(ModulePageView v) {
        return v.dataTask;
    }

    public static void reloadPage(ModulePageView v) {
        // The dialog is shown on the calling thread, which must therefore be the UI thread, before
        // the work moves off it.
        v.progressDialog.show();
        // Each reload starts a new thread running the shared dataTask, which delivers its page
        // through onDataLoaded or a status through handleStatus.
        new Thread(v.dataTask).start();
    }
}
