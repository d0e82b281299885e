/*
 * WebView download hook that asks before downloading. A dialog on MyApplication.currentActivity
 * offers OK, which hands the url to DownloadConfirmListener, and Cancel. The constructor keeps no
 * reference to the page view.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3213690.MyApplication;
import cn.zhui.client3213690.view.ModulePageView;

public final class ModulePageDownloadListener
  implements DownloadListener
{
  public ModulePageDownloadListener(ModulePageView modulePageView)
  {
  }

  @Override
  public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength)
  {
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(R.string.download_tips).setPositiveButton(R.string.ok, new DownloadConfirmListener(MyApplication.currentActivity, url)).setNegativeButton(R.string.cancel, new DownloadCancelListener()).show();
  }
}
