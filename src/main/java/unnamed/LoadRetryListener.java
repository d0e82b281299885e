/*
 * Handles the Retry button of the load-error dialog by logging and setting the activity's loading
 * flag. The flag is set before the content-loading runnable starts on a new thread, so guards that
 * check the flag do not start a second load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.main;

final class LoadRetryListener implements DialogInterface.OnClickListener {
    private LoadErrorRunnable parent;

    LoadRetryListener(LoadErrorRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Logger.log("loadContent Start 4");
        main.setLoading(parent.activity, true);
        new Thread(main.getLoadContentRunnable(parent.activity)).start();
    }
}
