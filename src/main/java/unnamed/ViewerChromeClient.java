/*
 * Forwards page load progress from the viewer's WebView to the activity's progress indicator.
 */
package unnamed;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import cn.zhui.client3213690.ImageViewerActivity;

public final class ViewerChromeClient extends WebChromeClient
{
  private ImageViewerActivity activity;

  public ViewerChromeClient(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onProgressChanged(WebView view, int newProgress)
  {
    // WebView reports 0–100 while Activity.setProgress takes 0–10000, so 45 becomes 4500.
    this.activity.setProgress(newProgress * 100);
  }
}
