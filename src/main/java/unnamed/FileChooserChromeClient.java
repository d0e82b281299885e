package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3213690.HtmlModeActivity;
import cn.zhui.client3213690.MyWebChromeClient;

/**
 * Sends web file inputs to the system picker under request code 1. The picked file goes back
 * through the upload callback stored on the activity.
 */
final class FileChooserChromeClient extends MyWebChromeClient
{
  private HtmlModeInitTask owner;

  FileChooserChromeClient(HtmlModeInitTask paramHtmlModeInitTask, WebChromeClient paramWebChromeClient)
  {
    super(paramWebChromeClient);
    this.owner = paramHtmlModeInitTask;
  }

  /**
   * Only this overload ignores a new request while a callback is still pending. It accepts any
   * file type.
   */
  public final void openFileChooser(ValueCallback paramValueCallback)
  {
    if (HtmlModeActivity.getUploadCallback(this.owner.host.activity) != null)
      return;
    HtmlModeActivity.setUploadCallback(this.owner.host.activity, paramValueCallback);
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("*/*");
    this.owner.host.activity.startActivityForResult(Intent.createChooser(localIntent, this.owner.host.activity.getString(R.string.browser_file)), 1);
  }

  /**
   * This overload and the next replace any pending callback and accept images only.
   */
  public final void openFileChooser(ValueCallback paramValueCallback, String paramString)
  {
    HtmlModeActivity.setUploadCallback(this.owner.host.activity, paramValueCallback);
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("image/*");
    this.owner.host.activity.startActivityForResult(Intent.createChooser(localIntent, this.owner.host.activity.getString(R.string.browser_filechooser)), 1);
  }

  public final void openFileChooser(ValueCallback paramValueCallback, String paramString1, String paramString2)
  {
    HtmlModeActivity.setUploadCallback(this.owner.host.activity, paramValueCallback);
    Intent localIntent = new Intent("android.intent.action.GET_CONTENT");
    localIntent.addCategory("android.intent.category.OPENABLE");
    localIntent.setType("image/*");
    this.owner.host.activity.startActivityForResult(Intent.createChooser(localIntent, this.owner.host.activity.getString(R.string.browser_filechooser)), 1);
  }

  /**
   * Shows the message in a dialog that cannot be cancelled. The JsResult is cancelled at once, so
   * the page does not wait for the dialog. Returning true suppresses the default alert.
   */
  public final boolean onJsAlert(WebView paramWebView, String paramString1, String paramString2, JsResult paramJsResult)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.owner.host.activity).setTitle(R.string.alert).setMessage(paramString2).setNegativeButton(R.string.btn_ok, new AlertDismissListener(this));
    localBuilder.setCancelable(false);
    localBuilder.create();
    localBuilder.show();
    paramJsResult.cancel();
    return true;
  }
}
