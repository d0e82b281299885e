/*
 * Drives the main WebView. It logs page starts and cancels any load that hits an SSL error. When a
 * page finishes it swaps the home screen for the web view and syncs cookies. Link navigation is
 * first classified by Logger.handleUrl: action and action-group links become ActionLauncher
 * launches, and only links marked to open in the WebView are loaded by it.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.main;

public final class MainWebViewClient extends WebViewClient {
    private main activity;

    public MainWebViewClient(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        Logger.debug("ZhuiDebug", "onPageStarted:" + url);
    }

    @Override
    public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Calling cancel() stops the load instead of proceeding past the certificate error.
        handler.cancel();
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        Logger.debug("ZhuiDebug", "onPageFinished");
        super.onPageFinished(view, url);
        // Network images and automatic image loading are turned on here, after the page itself has
        // finished loading.
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        view.setVisibility(View.VISIBLE);
        activity.findViewById(R.id.main_home_view).setVisibility(View.GONE);
        activity.findViewById(R.id.reloadLayout).setVisibility(View.GONE);
        activity.findViewById(R.id.href_back_button).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.href_title).setVisibility(View.VISIBLE);
        // The page-loaded and loading flags are updated only after the views have been switched.
        main.setPageLoaded(true);
        main.setLoading(activity, false);
        CookieSyncManager.getInstance().sync();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.debug("ZhuiDebug", "shouldOverrideUrlLoading:" + url);
        UrlAction urlAction = Logger.handleUrl(activity, url);
        // For ACTION the value is an index into the config's actions. The value "3" launches
        // actions.get(3) only if at least 4 actions exist; a larger index launches nothing. In
        // both cases the URL is consumed by returning true.
        if (urlAction.type == ActionType.ACTION) {
            if (main.getConfig(activity).actions.size() > Integer.parseInt(urlAction.value)) {
                ActionItem item = (ActionItem) main.getConfig(activity).actions.get(Integer.parseInt(urlAction.value));
                ActionLauncher.launch(activity, item, null);
            }
            return true;
        } else if (urlAction.type == ActionType.ACTIONGROUP) {
            // For ACTIONGROUP the value is a group id, not a list index. Every group whose id
            // matches is handled: several items launch the first one with an InnerItem wrapping
            // the group, one item launches alone, and an empty group launches nothing.
            int groupId = Integer.parseInt(urlAction.value);
            boolean isSearched = false;
            for (int i = 0; i < main.getConfig(activity).groups.size(); i++) {
                if (((ActionGroup) main.getConfig(activity).groups.get(i)).id == groupId) {
                    if (((ActionGroup) main.getConfig(activity).groups.get(i)).items.size() > 1) {
                        InnerItem inner = new InnerItem(true, (ActionGroup) main.getConfig(activity).groups.get(i), null);
                        ActionLauncher.launch(activity, (ActionItem) ((ActionGroup) main.getConfig(activity).groups.get(i)).items.get(0), inner);
                        isSearched = true;
                    } else {
                        if (((ActionGroup) main.getConfig(activity).groups.get(i)).items.size() == 1) {
                            ActionLauncher.launch(activity, (ActionItem) ((ActionGroup) main.getConfig(activity).groups.get(i)).items.get(0), null);
                        }
                        isSearched = true;
                    }
                }
            }
            // When no group carries the id, the id is passed back to handleUrl as "actionitems:"
            // plus the id, for example "actionitems:12".
            if (!isSearched) {
                Logger.handleUrl(activity, "actionitems:" + groupId);
            }
            return true;
        } else if (urlAction.openInWebView) {
            super.shouldOverrideUrlLoading(view, url);
            return false;
        } else {
            return true;
        }
    }
}
