/*
 * Web client for the image viewer that keeps the default page-finished handling and reports load
 * errors as a long toast.
 */
package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3213690.ImageViewerActivity;

public final class ViewerWebClient extends WebViewClient
{
  private ImageViewerActivity activity;

  public ViewerWebClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onPageFinished(WebView view, String url)
  {
    super.onPageFinished(view, url);
  }

  public final void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
  {
    // The message is the viewer_load_error text, a colon and WebView's error description.
    Toast.makeText(this.activity, this.activity.getString(R.string.viewer_load_error) + ": " + description, Toast.LENGTH_LONG).show();
  }
}
