/*
 * Chrome client that replaces a page's JavaScript alert with a native dialog shown on
 * MyApplication.currentActivity; other callbacks go to MyWebChromeClient, which receives the
 * wrapped client.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3213690.MyApplication;
import cn.zhui.client3213690.MyWebChromeClient;
import cn.zhui.client3213690.view.WeShopAroundDetailView;

public final class AlertWebChromeClient extends MyWebChromeClient
{
  public AlertWebChromeClient(WeShopAroundDetailView detailView, WebChromeClient chromeClient)
  {
    super(chromeClient);
  }

  @Override
  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    // The dialog is built on the activity in front.
    AlertDialog.Builder builder = new AlertDialog.Builder(MyApplication.currentActivity).setTitle(R.string.alert).setMessage(message).setNegativeButton(R.string.btn_ok, new AlertDismissListener(this));
    builder.setCancelable(true);
    builder.create();
    builder.show();
    // Cancelling answers the page at once, so the script resumes without waiting for OK; returning
    // true keeps the WebView from showing its own alert.
    result.cancel();
    return true;
  }
}
