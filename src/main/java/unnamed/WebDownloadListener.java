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
        final HtmlModeActivity activity = initTask.host.activity;
        new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    Logger.logError("ZhuiDebug", "no app for " + url, e);
                }
            }
        }).setNegativeButton(2131165222, null).show();
    }
}
