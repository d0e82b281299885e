/*
 * Wraps a ProgressDialog that shows the loading string and can be cancelled with back. Callers get
 * one from create, then call show and later dismiss.
 */
package unnamed;

import android.app.ProgressDialog;
import android.content.Context;

import cn.zhui.client3213690.R;

/**
 * The spinner a screen task shows while it loads.
 */
public final class LoadingDialog {
    private final ProgressDialog dialog;

    private LoadingDialog(Context context) {
        dialog = new ProgressDialog(context);
        dialog.setMessage(context.getString(R.string.loading));
        dialog.setCancelable(true);
    }

    public static LoadingDialog create(Context context) {
        return new LoadingDialog(context);
    }

    public final void show() {
        dialog.show();
    }

    public final void dismiss() {
        // The check lets dismiss run even when show never ran or the user already cancelled the
        // dialog.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
