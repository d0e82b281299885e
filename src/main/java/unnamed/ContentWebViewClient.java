/*
 * WebView client for the content page. It keeps the content view's own back and forward stacks and
 * routes clicked links: app URLs are handled by Logger.handleUrl, and only links marked for the
 * WebView load there. shouldOverrideUrlLoading stores that mark in IsOrgURL, and
 * doUpdateVisitedHistory reads it to decide whether to record the page. Errors and reloads are
 * posted to the view's handler.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.ContentShowView;

public final class ContentWebViewClient extends WebViewClient
{
	final ContentShowView contentView;
	private ShareInfo historyProvider;
	
	public ContentWebViewClient(ContentShowView view, ShareInfo historyProvider)
	{
		this.contentView = view;
		this.historyProvider = historyProvider;
	}
	
	@Override
	public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
	{
		// Any SSL certificate error cancels the load, so such pages are never shown.
		handler.cancel();
	}
	
	@Override
	public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
	{
		// The error description is passed to ReceivedErrorRunnable on the view's handler rather
		// than handled in this callback.
		this.contentView.mHandler.post(new ReceivedErrorRunnable(this, description));
	}
	
	@Override
	public final void onPageStarted(WebView view, String url, Bitmap favicon)
	{
		Logger.debug("ZhuiDebug", "onPageStarted:" + url);
	}
	
	@Override
	public final void doUpdateVisitedHistory(WebView view, String url, boolean isReload)
	{
		// A new navigation by a link clears forward history; reloads and moves back or forward (which
		// clear IsOrgURL) leave both stacks untouched.
		if (!isReload && this.contentView.IsOrgURL)
		{
			this.contentView.historyforward.clear();
			// Every URL is recorded except a Jump.aspx address on the configured server. For
			// example, the server URL plus "Jump.aspx?id=3" is skipped, while any other host is
			// pushed.
			if (this.contentView.IsOrgURL && ((url.indexOf("Jump.aspx?") < 0) || !url.startsWith(ServerConfig.getServerUrl(view.getContext(), ""))))
			{
				this.contentView.historyback.push(new HistoryEntry(url, false, true));
			}
		}
	}
	
	@Override
	public final void onPageFinished(WebView view, String url)
	{
		Logger.debug("ZhuiDebug", "onPageFinished");
		WebSettings settings = view.getSettings();
		// Network images are allowed and loaded automatically once the page has finished.
		settings.setBlockNetworkImage(false);
		settings.setLoadsImagesAutomatically(true);
		// Forward is shown as disabled only when the own forward stack has at most one entry and
		// the WebView itself cannot go forward.
		if((this.contentView.historyforward.size() <= 1) && !this.contentView.webView.canGoForward())
		{
			this.contentView.forward.setImageResource(R.drawable.webview_disablefront);
		}
		else
		{
			this.contentView.forward.setImageResource(R.drawable.webview_front);
		}
		super.onPageFinished(view, url);
	}
	
	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		// The URL is classified first, and whether it opens in the WebView is saved for the
		// history callback that follows.
		UrlAction urlAction = Logger.handleUrl(this.contentView.context, url);
		this.contentView.IsOrgURL = urlAction.openInWebView;
		// A reload goes back to page 1 and keeps the current url or NavID when the new value is
		// empty. The content is loaded on a new thread while ReloadRunnable is posted to the
		// handler.
		if (urlAction.reload)
		{
			if (!urlAction.url.equals(""))
			{
				this.contentView.url = urlAction.url;
			}
			if (!urlAction.navId.equals(""))
			{
				this.contentView.NavID = urlAction.navId;
			}
			this.contentView.CurrentPage = 1;
			new Thread(this.contentView.loadContent).start();
			this.contentView.mHandler.post(new ReloadRunnable(this));
		}
		else if (urlAction.type == ActionType.ACTION)
		{
			// For ACTION, the value is an index into the provider's actions, and an index past the
			// end is ignored. A non-numeric value makes parseInt throw NumberFormatException.
			if (this.historyProvider.actions.size() > Integer.parseInt(urlAction.value))
			{
				ActionItem item = (ActionItem)this.historyProvider.actions.get(Integer.parseInt(urlAction.value));
				ActionLauncher.launch(this.contentView.context, item, null);
			}
		}
		else
		{
			if (urlAction.openInWebView)
			{
				super.shouldOverrideUrlLoading(view, url);
				// False lets the WebView load this URL itself.
				return false;
			}
			if (urlAction.type == ActionType.ACTIONGROUP)
			{
				int groupIndex = Integer.parseInt(urlAction.value);
				Logger.handleUrl(this.contentView.context, "actionitems:" + groupIndex);
			}
		}
		// True tells the WebView not to load the URL, because it has been handled here.
		return true;
	}
}
