package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3213690.main;

/**
 * Shows a server notification; the id and check date are kept for the OK handler to record.
 */
public final class NotifyDialogRunnable implements Runnable {
    final String checkDate;
    final main activity;
    final String notifyId;
    final String url;
    private String message;

    public NotifyDialogRunnable(main _activity, String _url, String _message, String _notifyId, String _checkDate) {
        activity = _activity;
        url = _url;
        message = _message;
        notifyId = _notifyId;
        checkDate = _checkDate;
    }

    @Override
    public final void run() {
        String ok = activity.getString(2131165269);
        String cancel = activity.getString(2131165270);
        // An empty URL means there is no link to open, so both buttons get a different pair of
        // labels.
        if (url.equals("")) {
            ok = activity.getString(2131165271);
            cancel = activity.getString(2131165272);
        }
        new AlertDialog.Builder(activity).setIcon(2130837672).setTitle(2131165248).setMessage(message).setPositiveButton(ok, new NotifyOkListener(this)).setNegativeButton(cancel, new NotifyCancelListener(this)).show();
    }
}
