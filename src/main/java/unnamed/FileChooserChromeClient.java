/*
 * Chrome client for the HTML-mode WebView that answers page file-upload requests with a system
 * content picker and shows JavaScript alerts as native dialogs. Each openFileChooser overload
 * stores the page's callback on the activity and starts a GET_CONTENT chooser with request code 1,
 * so the pick comes back through the activity's onActivityResult. The stored callback is state
 * shared with the activity, reached through the owning init task's host.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3213690.HtmlModeActivity;
import cn.zhui.client3213690.MyWebChromeClient;

final class FileChooserChromeClient extends MyWebChromeClient
{
  private HtmlModeInitTask owner;

  FileChooserChromeClient(HtmlModeInitTask owner, WebChromeClient chromeClient)
  {
    super(chromeClient);
    this.owner = owner;
  }

  public final void openFileChooser(ValueCallback uploadMsg)
  {
    // Only this overload refuses to start a second picker while a callback is still stored, and
    // only it accepts any MIME type.
    if (HtmlModeActivity.getUploadCallback(this.owner.host.activity) != null)
      return;
    HtmlModeActivity.setUploadCallback(this.owner.host.activity, uploadMsg);
    Intent intent = new Intent("android.intent.action.GET_CONTENT");
    intent.addCategory("android.intent.category.OPENABLE");
    intent.setType("*/*");
    this.owner.host.activity.startActivityForResult(Intent.createChooser(intent, this.owner.host.activity.getString(R.string.browser_file)), 1);
  }

  /**
   * Ignores acceptType and always asks for images, replacing any callback still stored.
   */
  public final void openFileChooser(ValueCallback uploadMsg, String acceptType)
  {
    HtmlModeActivity.setUploadCallback(this.owner.host.activity, uploadMsg);
    Intent intent = new Intent("android.intent.action.GET_CONTENT");
    intent.addCategory("android.intent.category.OPENABLE");
    intent.setType("image/*");
    this.owner.host.activity.startActivityForResult(Intent.createChooser(intent, this.owner.host.activity.getString(R.string.browser_filechooser)), 1);
  }

  /**
   * Same as the two-argument form; capture is ignored as well.
   */
  public final void openFileChooser(ValueCallback uploadMsg, String acceptType, String capture)
  {
    HtmlModeActivity.setUploadCallback(this.owner.host.activity, uploadMsg);
    Intent intent = new Intent("android.intent.action.GET_CONTENT");
    intent.addCategory("android.intent.category.OPENABLE");
    intent.setType("image/*");
    this.owner.host.activity.startActivityForResult(Intent.createChooser(intent, this.owner.host.activity.getString(R.string.browser_filechooser)), 1);
  }

  public final boolean onJsAlert(WebView view, String url, String message, JsResult result)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.host.activity).setTitle(R.string.alert).setMessage(message).setNegativeButton(R.string.btn_ok, new AlertDismissListener(this));
    builder.setCancelable(false);
    builder.create();
    builder.show();
    // Cancelling the result at once lets the page's alert() return without waiting for the dialog,
    // and returning true keeps WebView from showing its own alert.
    result.cancel();
    return true;
  }
}
