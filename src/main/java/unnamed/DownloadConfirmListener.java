package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a confirmed download to the app that views its URL.
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private DownloadStartListener parent;
    private String url;

    DownloadConfirmListener(DownloadStartListener _parent, String _url) {
        parent = _parent;
        url = _url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
