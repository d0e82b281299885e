/*
 * Turns a download that the HTML-mode page starts into a confirm dialog. On OK the URL is handed
 * to whatever app views it; Cancel drops the download.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

import cn.zhui.client3213690.HtmlModeActivity;

/**
 * Downloads from the HTML-mode page: after the user confirms, the URL goes to the app that views it.
 */
final class WebDownloadListener implements DownloadListener {
    final HtmlModeInitTask initTask;

    WebDownloadListener(HtmlModeInitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public final void onDownloadStart(final String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Held in a final local so the dialog's click handler can still reach the activity after
        // this method returns.
        final HtmlModeActivity activity = initTask.host.activity;
        new AlertDialog.Builder(activity).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(R.string.download_tips).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // With no app for the URL, startActivity throws, so the error is logged and the
                // user simply stays on the page.
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Logger.logError("ZhuiDebug", "no app for " + url, e);
                }
            }
        }).setNegativeButton(R.string.cancel, null).show();
    }
}
