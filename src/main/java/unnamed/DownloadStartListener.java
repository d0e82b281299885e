/*
 * Turns every WebView download request into a confirmation dialog. OK passes the activity and the
 * download URL to DownloadConfirmListener, and Cancel goes to DownloadCancelListener. The user
 * agent, content disposition, MIME type and length are not used.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3213690.main;

public final class DownloadStartListener implements DownloadListener {
    final main activity;

    public DownloadStartListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        new AlertDialog.Builder(activity).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(R.string.download_tips).setPositiveButton(R.string.ok, new DownloadConfirmListener(activity, url)).setNegativeButton(R.string.cancel, new DownloadCancelListener()).show();
    }
}
