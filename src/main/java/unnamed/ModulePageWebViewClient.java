/*
 * Web view client for module pages. It logs page starts, refuses pages with SSL errors, and turns
 * images back on and clears the loading flag when a page finishes. Links go to the system for
 * mailto, geo and tel, and to the WebView when Logger.handleUrl says so; every other link is
 * consumed.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3213690.view.ModulePageView;

public final class ModulePageWebViewClient extends WebViewClient
{
  private ModulePageView modulePageView;

  public ModulePageWebViewClient(ModulePageView modulePageView)
  {
    this.modulePageView = modulePageView;
  }

  @Override
  public final void onPageStarted(WebView view, String url, Bitmap favicon)
  {
    Logger.debug("AppDebug", "onPageStarted:" + url);
  }

  @Override
  public final void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error)
  {
    // cancel stops the load instead of going on past the certificate error.
    handler.cancel();
  }

  @Override
  public final void onPageFinished(WebView view, String url)
  {
    Logger.debug("AppDebug", "onPageFinished");
    super.onPageFinished(view, url);
    view.getSettings().setBlockNetworkImage(false);
    view.getSettings().setLoadsImagesAutomatically(true);
    view.setVisibility(View.VISIBLE);
    ModulePageView.setLoading(this.modulePageView, false);
    // sync writes the WebView's cookies to storage after each page.
    CookieSyncManager.getInstance().sync();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView view, String url)
  {
    if ((url.startsWith("mailto:")) || (url.startsWith("geo:")) || (url.startsWith("tel:")))
    {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
      ModulePageView.getContext(this.modulePageView).startActivity(intent);
      return true;
    }
    UrlAction urlAction = Logger.handleUrl(ModulePageView.getContext(this.modulePageView), url);
    if (urlAction.openInWebView)
    {
      super.shouldOverrideUrlLoading(view, url);
      return false;
    }
    if (urlAction.type == ActionType.ACTIONGROUP)
    {
      // value must be an integer string, or parseInt throws NumberFormatException; for example "3"
      // triggers the url "actionitems:3", and that call's result is discarded.
      int groupIndex = Integer.parseInt(urlAction.value);
      Logger.handleUrl(ModulePageView.getContext(this.modulePageView), "actionitems:" + groupIndex);
      return true;
    }
    return true;
  }
}
