package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3213690.view.ModulePageView;

/**
 * Handles page events for the module page's WebView.
 */
public final class ModulePageWebViewClient extends WebViewClient
{
  private ModulePageView modulePageView;

  public ModulePageWebViewClient(ModulePageView paramModulePageView)
  {
    this.modulePageView = paramModulePageView;
  }

  @Override
  public final void onPageStarted(WebView paramWebView, String paramString, Bitmap paramBitmap)
  {
    Logger.debug("AppDebug", "onPageStarted:" + paramString);
  }

  @Override
  public final void onReceivedSslError(WebView paramWebView, SslErrorHandler paramSslErrorHandler, SslError paramSslError)
  {
    // Any SSL error cancels the load. Such pages never finish loading.
    paramSslErrorHandler.cancel();
  }

  @Override
  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    Logger.debug("AppDebug", "onPageFinished");
    super.onPageFinished(paramWebView, paramString);
    // Network images are turned back on once the page has finished. The view is then shown and
    // loading ends.
    paramWebView.getSettings().setBlockNetworkImage(false);
    paramWebView.getSettings().setLoadsImagesAutomatically(true);
    paramWebView.setVisibility(0);
    ModulePageView.setLoading(this.modulePageView, false);
    // Cookies set by the page are written to storage here.
    CookieSyncManager.getInstance().sync();
  }

  @Override
  public final boolean shouldOverrideUrlLoading(WebView paramWebView, String paramString)
  {
    // mailto, geo and tel links go to a system VIEW intent and never load in the WebView.
    if ((paramString.startsWith("mailto:")) || (paramString.startsWith("geo:")) || (paramString.startsWith("tel:")))
    {
      Intent localIntent = new Intent("android.intent.action.VIEW", Uri.parse(paramString));
      ModulePageView.getContext(this.modulePageView).startActivity(localIntent);
      return true;
    }
    UrlAction localUrlAction = Logger.handleUrl(ModulePageView.getContext(this.modulePageView), paramString);
    // Returning false lets the WebView load the url itself.
    if (localUrlAction.openInWebView)
    {
      super.shouldOverrideUrlLoading(paramWebView, paramString);
      return false;
    }
    if (localUrlAction.type == ActionType.ACTIONGROUP)
    {
      // An action group value must be an integer. Anything else throws NumberFormatException. The
      // value is resolved again as "actionitems:<n>".
      int i = Integer.parseInt(localUrlAction.value);
      Logger.handleUrl(ModulePageView.getContext(this.modulePageView), "actionitems:" + i);
      return true;
    }
    // Every other resolved action keeps the url out of the WebView.
    return true;
  }
}
