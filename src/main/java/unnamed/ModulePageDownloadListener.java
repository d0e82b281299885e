package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3213690.MyApplication;
import cn.zhui.client3213690.view.ModulePageView;

/**
 * Asks the user to confirm before any WebView download.
 */
public final class ModulePageDownloadListener
  implements DownloadListener
{
  public ModulePageDownloadListener(ModulePageView paramModulePageView)
  {
  }

  @Override
  public final void onDownloadStart(String paramUrl, String paramUserAgent, String paramContentDisposition, String paramMimeType, long paramLong)
  {
    // The download url goes only to the confirm listener. Cancelling drops it.
    new AlertDialog.Builder(MyApplication.currentActivity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(MyApplication.currentActivity, paramUrl)).setNegativeButton(2131165222, new DownloadCancelListener()).show();
  }
}
