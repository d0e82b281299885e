package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a confirmed download to the app that views its URL (the download dialogs of main, the
 * content page, the module page and the in-app web page).
 */
final class DownloadConfirmListener implements DialogInterface.OnClickListener {
    private Context context;
    private String url;

    DownloadConfirmListener(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
