/*
 * Handles the positive button of the notice dialog. It records the notice id and check date under
 * NotifyLastID and NotifyLastCheckDate in the activity's preferences. If the url is non-empty, it
 * also opens the url with an ACTION_VIEW intent.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import cn.zhui.client3213690.main;

final class NotifyOkListener implements DialogInterface.OnClickListener {
    private NotifyDialogRunnable parent;

    NotifyOkListener(NotifyDialogRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        main.getPreferences(parent.activity).putString("NotifyLastID", parent.notifyId);
        main.getPreferences(parent.activity).putString("NotifyLastCheckDate", parent.checkDate);
        // An empty url, which is the OK/close form of the dialog, records the notice but opens
        // nothing.
        if (!parent.url.equals("")) {
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(parent.url));
            parent.activity.startActivity(intent);
        }
    }
}
