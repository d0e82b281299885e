package unnamed;

import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import cn.zhui.client3213690.ImageViewerActivity;

public final class ViewerWebClient extends WebViewClient
{
  private ImageViewerActivity activity;

  public ViewerWebClient(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  public final void onPageFinished(WebView paramWebView, String paramString)
  {
    super.onPageFinished(paramWebView, paramString);
  }

  /**
   * Any load error shows a long toast with a fixed prefix and the error description. The error
   * code and URL are not shown.
   */
  public final void onReceivedError(WebView paramWebView, int paramInt, String paramString1, String paramString2)
  {
    Toast.makeText(this.activity, this.activity.getString(R.string.viewer_load_error) + ": " + paramString1, 1).show();
  }
}
