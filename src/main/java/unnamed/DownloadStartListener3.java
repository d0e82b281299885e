/*
 * WebView download handler that asks the user, in a dialog, whether to download the requested
 * file. Confirming hands the URL to a DownloadConfirmListener; cancelling goes to a
 * DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3213690.MyApplication;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.InnerWebView;

/**
 * 网页需要下载文件监听
 *
 */
public final class DownloadStartListener3 implements DownloadListener {
    public DownloadStartListener3(InnerWebView innerWebView) {
    }
    /**
     * The dialog is built on MyApplication.currentActivity, so that must be a live activity
     * whenever a page starts a download.
     */
    @Override
    public final void onDownloadStart(String url, final String userAgent, final String contentDisposition, final String mimetype, final long contentLength) {
        (new AlertDialog.Builder(MyApplication.currentActivity)).setIcon(R.drawable.ic_appmain).setTitle(R.string.app_name).setMessage(R.string.mdownload).setPositiveButton(R.string.download_file, new DownloadConfirmListener(MyApplication.currentActivity, url)).setNegativeButton(R.string.cancel,new DownloadCancelListener()).show();
    }

}
