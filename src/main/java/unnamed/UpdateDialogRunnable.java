/*
 * Shows the update offer built from the message and download address the update check hands it.
 * Download opens that address with an ACTION_VIEW intent; Cancel only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3213690.R;

/**
 * Offers the newer version: its details, and a download of it.
 */
final class UpdateDialogRunnable implements Runnable {
    private UpdateCheckTask task;
    private String message;
    private String downloadUrl;

    UpdateDialogRunnable(UpdateCheckTask task, String message, String downloadUrl) {
        this.task = task;
        this.message = message;
        this.downloadUrl = downloadUrl;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(task.owner.owner.activity).setIcon(R.drawable.tip).setTitle(R.string.update_title).setMessage(message).setPositiveButton(R.string.update_download, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The address is parsed exactly as the server gave it, and whichever app takes the
                // intent does the download.
                task.owner.owner.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
            }
        }).setNegativeButton(R.string.cancel, null).show();
    }
}
