/*
 * Builds a simple browser screen in code: a bar with a Back button and a title label, above a
 * WebView. The WebView gets JavaScript, a PageWebViewClient, a chrome client wrapping a default
 * WebChromeClient and a download listener, each built with this view.
 */
package cn.zhui.client3213690.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import java.util.Stack;

import unnamed.ActionItem;
import unnamed.DownloadStartListener3;
import unnamed.FileChooserChromeClient2;
import unnamed.HistoryEntry;
import unnamed.Logger;
import unnamed.PageWebViewClient;

/**
 * The in-app web page (action type 4, embedded in BaseActivity): a Back button and the page's
 * title above a WebView that loads the action's address (sourceId, relative ones on the server).
 */
public class InnerWebView extends LinearLayout {
    /** The web page's pending file input; BaseActivity answers it from request 1. */
    public ValueCallback mUploadMessage;
    public Activity context;
    public Handler mHandler = new Handler(Looper.getMainLooper());
    public Stack<HistoryEntry> historyback = new Stack<HistoryEntry>();
    public String OrgTitle = "";
    public TextView titleView;
    public WebView webView;

    public InnerWebView(BaseActivity activity, ActionItem item) {
        super(activity);
        context = activity;
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        Button back = new Button(activity);
        back.setText(R.string.back);
        back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first steps through the WebView's own history and closes the activity only
                // when none is left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    context.finish();
                }
            }
        });
        bar.addView(back);
        titleView = new TextView(activity);
        bar.addView(titleView);
        addView(bar);
        webView = new WebView(activity);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new PageWebViewClient(this));
        webView.setWebChromeClient(new FileChooserChromeClient2(this, new WebChromeClient()));
        webView.setDownloadListener(new DownloadStartListener3(this));
        // A height of 0 with weight 1 gives the WebView all the height the bar leaves.
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        // The address is built by Logger.getImageUrl, the same builder CShakeView uses for image
        // addresses, here with both sizes 0.
        webView.loadUrl(Logger.getImageUrl(activity, item.sourceId, 0, 0));
    }
}
