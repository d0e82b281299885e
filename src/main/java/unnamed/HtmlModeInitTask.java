/*
 * Sets up the HTML-mode screen. It resets the page title, takes the start URL from the page
 * config, looks up the toolbar views and stores them on the activity, then configures the WebView
 * and loads the URL. When the config enables the toolbar, each button gets its listener and the
 * top panel gets a touch listener. Otherwise the backward button and the top panel pieces are
 * hidden. Every listener created here receives this task and reaches the activity through its
 * host.
 */
package unnamed;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.zhui.client3213690.HtmlModeActivity;
import cn.zhui.client3213690.JavascriptInterface;

final class HtmlModeInitTask implements Runnable {
    final HtmlModeHost host;

    HtmlModeInitTask(HtmlModeHost host) {



        this.host = host;
    }

    public final void run()
    {
        // The title starts empty. currentUrl must be set here because loadUrl at the end reads it.
        this.host.activity.pageTitle = "";
        this.host.activity.currentUrl = this.host.activity.pageConfig.url;
        // All view lookups must come before the getters below, which return only what these
        // setters stored.
        HtmlModeActivity.setTopPanel(this.host.activity, (LinearLayout)this.host.activity.findViewById(R.id.htmlmode_top_panel));
        HtmlModeActivity.setTopPanelExtender(this.host.activity, (ImageView)this.host.activity.findViewById(R.id.htmlmode_extender));
        HtmlModeActivity.setBottomPanel(this.host.activity, (ImageView)this.host.activity.findViewById(R.id.htmlmode_bottom_panel));
        HtmlModeActivity.setRefreshBtn(this.host.activity, (ImageView)this.host.activity.findViewById(R.id.htmlmode_refresh));
        HtmlModeActivity.setForwardBtn(this.host.activity, (ImageView)this.host.activity.findViewById(R.id.htmlmode_forward));
        HtmlModeActivity.setBackwardBtn(this.host.activity, (ImageView)this.host.activity.findViewById(R.id.htmlmode_backward));
        HtmlModeActivity.setHomeBtn(this.host.activity, (ImageView)this.host.activity.findViewById(R.id.htmlmode_home));
        // The bottom panel starts hidden whatever the toolbar setting is.
        HtmlModeActivity.getBottomPanel(this.host.activity).setVisibility(View.GONE);
        if (this.host.activity.pageConfig.showToolbar)
        {
            HtmlModeActivity.getHomeBtn(this.host.activity).setOnClickListener(new HomeBtnClickListener(this));
            HtmlModeActivity.getRefreshBtn(this.host.activity).setOnClickListener(new RefreshBtnClickListener(this));
            HtmlModeActivity.getForwardBtn(this.host.activity).setOnClickListener(new ForwardBtnClickListener(this));
            HtmlModeActivity.getBackwardBtn(this.host.activity).setOnClickListener(new BackwardBtnClickListener(this));
            // The backward button gets a touch listener in addition to its click listener.
            HtmlModeActivity.getBackwardBtn(this.host.activity).setOnTouchListener(new WebPanelTouchListener(this));
            HtmlModeActivity.getTopPanel(this.host.activity).setOnTouchListener(new PanelDragListener(this));
        }
        else
        {
            // Without the toolbar, only the backward button, the top panel and its extender are
            // hidden. The home, refresh and forward buttons keep their layout visibility but get
            // no listeners.
            HtmlModeActivity.getBackwardBtn(this.host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getTopPanel(this.host.activity).setVisibility(View.GONE);
            HtmlModeActivity.getTopPanelExtender(this.host.activity).setVisibility(View.GONE);
        }
        // activity.webView is assigned here, so code that uses that field depends on this task
        // having run.
        this.host.activity.webView = ((WebView)this.host.activity.findViewById(R.id.htmlmode_webview));
        this.host.activity.webView.getSettings().setJavaScriptEnabled(true);
        // The WebView saves neither form data nor passwords, and zoom support is turned off.
        this.host.activity.webView.getSettings().setSaveFormData(false);
        this.host.activity.webView.getSettings().setSavePassword(false);
        this.host.activity.webView.getSettings().setSupportZoom(false);
        this.host.activity.webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        this.host.activity.webView.requestFocus(View.FOCUS_DOWN);
        // Database and DOM storage are enabled for pages that use web storage.
        this.host.activity.webView.getSettings().setDatabaseEnabled(true);
        this.host.activity.webView.getSettings().setDomStorageEnabled(true);
        // The chrome client wraps a plain WebChromeClient together with this task.
        this.host.activity.webView.setWebChromeClient(new FileChooserChromeClient(this, new WebChromeClient()));
        this.host.activity.webView.setOnTouchListener(new PanelFocusTouchListener(this));
        this.host.activity.webView.setDownloadListener(new WebDownloadListener(this));
        this.host.activity.webView.getSettings().setSupportMultipleWindows(false);
        this.host.activity.webView.getSettings().setUseWideViewPort(true);
        this.host.activity.webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        this.host.activity.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // Exposes a JavascriptInterface bound to the activity to page scripts under a fixed global
        // name; JavaScript was enabled above.
        this.host.activity.webView.addJavascriptInterface(new JavascriptInterface(this.host.activity), "zhuievent");
        this.host.activity.webView.setWebViewClient(new HtmlModeWebViewClient(this));
        this.host.activity.webView.getSettings().setBlockNetworkImage(true);
        // Loading comes last, after every setting and client is in place, so the first page
        // already sees them.
        this.host.activity.webView.loadUrl(this.host.activity.currentUrl);
        Logger.debug("AppDebug", this.host.activity.currentUrl);
    }
}
