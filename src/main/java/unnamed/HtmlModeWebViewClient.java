package unnamed;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3213690.HtmlModeActivity;

/**
 * The HTML-mode page's navigation: web addresses load in place; the app's own links
 * (Logger.handleUrl) open the config's action or group. Once a page is in, its images load
 * (HtmlModeInitTask holds them back while the page loads) and its title and address are kept.
 */
final class HtmlModeWebViewClient extends WebViewClient {
    final HtmlModeInitTask initTask;

    HtmlModeWebViewClient(HtmlModeInitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public final void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        initTask.host.activity.currentUrl = url;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        view.getSettings().setBlockNetworkImage(false);
        view.getSettings().setLoadsImagesAutomatically(true);
        HtmlModeActivity activity = initTask.host.activity;
        activity.currentUrl = url;
        activity.pageTitle = view.getTitle() == null ? "" : view.getTitle();
    }

    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url) {
        Logger.debug("AppDebug", "shouldOverrideUrlLoading:" + url);
        HtmlModeActivity activity = initTask.host.activity;
        UrlAction urlAction = Logger.handleUrl(activity, url);
        AppConfig config = AppConfig.current;
        if (urlAction.type == ActionType.ACTION) {
            int index = parse(urlAction.value);
            if (config != null && config.actions != null && index >= 0 && index < config.actions.size()) {
                ActionLauncher.launch(activity, (ActionItem) config.actions.get(index), null);
            }
            return true;
        }
        if (urlAction.type == ActionType.ACTIONGROUP) {
            // the group of the running config with that id (Logger.handleUrl opens it)
            Logger.handleUrl(activity, "actionitems:" + urlAction.value);
            return true;
        }
        // web addresses load here; other schemes went to their apps (handleUrl)
        return !urlAction.openInWebView;
    }

    private static int parse(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
