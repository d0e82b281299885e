package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3213690.main;

public final class DownloadStartListener implements DownloadListener {
    final main activity;

    public DownloadStartListener(main _activity) {
        activity = _activity;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // Downloads never start directly; the user confirms first, and the confirm listener
        // receives the URL.
        new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165373).setPositiveButton(2131165221, new DownloadConfirmListener(activity, url)).setNegativeButton(2131165222, new DownloadCancelListener()).show();
    }
}
