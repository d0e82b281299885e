/*
 * Button listener for a web page's alert dialog: any button simply dismisses the dialog that
 * raised it.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.MyWebChromeClient;

/**
 * Closes a page's alert (FileChooserChromeClient, FileChooserChromeClient2, AlertWebChromeClient).
 */
final class AlertDismissListener implements DialogInterface.OnClickListener {
    AlertDismissListener(MyWebChromeClient owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
