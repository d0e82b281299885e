/*
 * Shows a person's detail HTML in a single full-size WebView and starts loading it as soon as it
 * is built. The constructor stores the host and the action item, installs its reload listener as
 * the host's reloadCallback and calls startLoad. startLoad shows the progress dialog and runs
 * PersonDetailDataTask on a new thread. That task stores a ShareInfo through setResult and calls
 * showDetail, which posts to the main thread to load the HTML and notify the load listener. A
 * failed status goes to handleStatus, which offers the status's actions and a reload.
 */
package cn.zhui.client3213690.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.InfoCallback;
import unnamed.LoadingDialog;
import unnamed.PersonDetailDataTask;
import unnamed.PersonDetailLoadListener;
import unnamed.PersonDetailReloadListener;
import unnamed.ResponseStatus;
import unnamed.ServerConfig;
import unnamed.ShareInfo;

/**
 * A person's detail (the action's url): its HTML in a WebView, its title heading the host. It
 * starts loading when made; the host's menu action loads it again.
 */
public class PersonDetailPageView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem detailData;
    /**
     * Set by setResult and read by showDetail, so it must be set before showDetail is called.
     */
    private ShareInfo result;
    private boolean loading;
    private final WebView webView;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final LoadingDialog progressDialog;
    private final Runnable dataTask = new PersonDetailDataTask(this);
    /**
     * Both listeners are made once with this view and reused for every load.
     */
    private final InfoCallback loadListener = new PersonDetailLoadListener(this);
    private final ActionCallback reloadListener = new PersonDetailReloadListener(this);

    public PersonDetailPageView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        detailData = item;
        webView = new WebView(activity);
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressDialog = LoadingDialog.create(activity);
        // Installed before the first load starts, so the menu's reload works even if that load
        // fails.
        activity.reloadCallback = reloadListener;
        // Loading begins inside the constructor, so the progress dialog shows as soon as the view
        // is built.
        startLoad(this, activity);
    }

    /** A failed status: the progress closes; its message over its actions, then reload and cancel. */
    public void handleStatus(final Activity activity, final ResponseStatus status) {
        progressDialog.dismiss();
        CharSequence[] items = ActionLauncher.statusChoices(activity, status);
        new AlertDialog.Builder(activity).setIcon(R.drawable.tip).setTitle(status.message).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Indexes below actions.size() launch that action, and the index right after them
                // reloads unless noRetry is set; any other index does nothing beyond closing the
                // list. With two actions, 0 and 1 launch, and 2 reloads.
                if (which < status.actions.size()) {
                    ActionLauncher.launch(activity, (ActionItem) status.actions.get(which), null);
                } else if (which == status.actions.size() && !status.noRetry) {
                    // The same reload path as the host's menu action.
                    reloadListener.onAction();
                }
            }
        }).show();
    }

    public static BaseActivity getHostActivity(PersonDetailPageView v) {
        return v.activity;
    }

    public static boolean isLoading(PersonDetailPageView v) {
        return v.loading;
    }

    public static void setLoading(PersonDetailPageView v, boolean value) {
        v.loading = value;
    }

    public static ActionItem getDetailData(PersonDetailPageView v) {
        return v.detailData;
    }

    public static void setResult(PersonDetailPageView v, ShareInfo info) {
        v.result = info;
    }

    public static ShareInfo getResult(PersonDetailPageView v) {
        return v.result;
    }

    public static Handler getMainHandler(PersonDetailPageView v) {
        return v.mainHandler;
    }

    /** On the data task's thread: the detail's HTML shows, then the host takes its title. */
    public static void showDetail(final PersonDetailPageView v, final BaseActivity activity, String title) {
        // The result is read on the calling thread before posting, so a later setResult cannot
        // change what this post shows.
        final ShareInfo info = v.result;
        v.mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The server URL built with an empty path is the base, so relative links in the
                // HTML resolve against the server.
                v.webView.loadDataWithBaseURL(ServerConfig.getServerUrl(activity, ""), info.html, "text/html", "utf-8", null);
                // Called only after the HTML has been handed to the WebView.
                v.loadListener.onInfoLoaded();
            }
        });
    }

    public static LoadingDialog getProgressDialog(PersonDetailPageView v) {
        return v.progressDialog;
    }

    public static Runnable getDataTask(PersonDetailPageView v) {
        return v.dataTask;
    }

    public static void startLoad(PersonDetailPageView v, BaseActivity activity) {
        // Must run on the UI thread, since it shows a dialog.
        v.progressDialog.show();
        // Each call starts a new thread running the shared dataTask.
        new Thread(v.dataTask).start();
    }
}
