/*
 * Keeps the failed task's content view and its exception. run shows the exception's message with
 * Retry and Close. Retry shows the progress dialog and starts the view's loader on a new thread;
 * Close finishes the view's activity.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.ContentShowView;

/**
 * A content page whose request failed: Retry loads it again, Close leaves the screen.
 */
public final class ContentLoadErrorRunnable implements Runnable {
    private final ContentShowView view;
    private final Exception error;

    public ContentLoadErrorRunnable(LoadContentRunnable task, Exception error) {
        view = task.view;
        this.error = error;
    }

    @Override
    public final void run() {
        new AlertDialog.Builder(view.context).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(error.getMessage()).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The progress dialog is shown before the thread starts, so the screen looks busy
                // while the view's loadContent runs again.
                view.progressDialog.show();
                new Thread(view.loadContent).start();
            }
        }).setNegativeButton(R.string.close, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                view.context.finish();
            }
        }).show();
    }
}
