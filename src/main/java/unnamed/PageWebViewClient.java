/*
 * WebViewClient for InnerWebView that posts load errors and page completion to the web view's
 * handler and records visited pages in its back history. It cancels pages with SSL errors. For
 * each link, it decides whether the WebView, another app or the app's own URL handling takes it,
 * after Logger.handleUrl classifies the link.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3213690.view.InnerWebView;

import java.util.List;

/**
 * 网页客户端
 *
 */
public final class PageWebViewClient extends WebViewClient {
	final InnerWebView webView;

	public PageWebViewClient(InnerWebView innerWebView)
    {
        super();
        webView =innerWebView;
    }

    @Override
    public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
    {
        // The error description goes to ReceivedErrorRunnable through the handler rather than
        // being acted on here.
        webView.mHandler.post(new ReceivedErrorRunnable(this, description));
    }

    @Override
    @TargetApi(8)
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
    {
        // Cancelling stops the load of any page with a certificate error.
        handler.cancel();
    }

    @Override
    public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
    {
        // 跳转页和重新加载不记入历史
        if(!isReload && (url.indexOf("Jump.aspx?")<0 || !url.startsWith(ServerConfig.getServerUrl(view.getContext(), ""))))
        {
        	// A URL is skipped only when it is a reload, or when it both contains Jump.aspx? and
        	// starts with the server URL; a Jump.aspx? page on another host is still pushed.
        	webView.historyback.push(new HistoryEntry(url, false,true));
        }
    }
    @Override
	public final void onPageFinished(WebView view, final String url)
    {
    	// Re-enables the network images that LoadDataRunnable blocked before loading.
    	view.getSettings().setBlockNetworkImage(false);
		webView.OrgTitle = view.getTitle();
		// A null title is stored as an empty string, so code reading OrgTitle never receives null.
		if (webView.OrgTitle == null)
		{
			webView.OrgTitle = "";
		}
		webView.mHandler.post(new PageFinishedRunnable(this));
		// Flushes cookies set during the page load to persistent storage.
		CookieSyncManager.getInstance().sync();   
		   super.onPageFinished(view, url);
    }
    
    @Override
    public final boolean shouldOverrideUrlLoading(WebView view, String url)
    {
    		
    	// Every URL goes through handleUrl first, including those taken by the redirect branch
    	// below.
    	UrlAction urlAction = Logger.handleUrl(webView.context, url);
        
		// For one fixed redirect host, the link opens in an installed app with one specific
		// package name when such an app resolves the intent; otherwise false lets the WebView load
		// it.
		if(url.startsWith("http://redirect.simba.taobao.com"))
    	{
    		Uri uri = Uri.parse(url);  
    		Intent intent = new Intent(Intent.ACTION_VIEW,uri);  
    		PackageManager pManager = webView.context.getPackageManager();
    		List<ResolveInfo> appList = pManager.queryIntentActivities(intent,0);
    		for (ResolveInfo ri : appList)
    		{
    			if(ri.activityInfo.packageName.equals("com.taobao.taobao"))
    				{
    					intent.setPackage(ri.activityInfo.packageName);
    					webView.context.startActivity(intent);
    					return true;
	    				}
    			}
			return false;
    	}
		else
		if (!urlAction.openInWebView) {
        	if (urlAction.type == ActionType.ACTIONGROUP)
    		{
    			// For an action group, the value is read as an item count and passed back as an
    			// actionitems: URL; a non-numeric value makes parseInt throw.
    			int itemcount = Integer.parseInt(urlAction.value);
    			Logger.handleUrl(webView.context, "actionitems:" + itemcount);
    		}
        	// Returning true keeps the WebView from loading a link the app handles itself.
        	return true;
        }
        else
        {
            super.shouldOverrideUrlLoading(view, url);
            return false;
        }
    }

}
