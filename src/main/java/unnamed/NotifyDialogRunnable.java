/*
 * Shows a notice dialog with the given message. With a non-empty url, the buttons use the view and
 * ignore labels; an empty url switches them to the OK and close labels. The positive button goes
 * to NotifyOkListener, which records notifyId and checkDate and opens the url. The negative button
 * goes to NotifyCancelListener.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3213690.main;

public final class NotifyDialogRunnable implements Runnable {
    final String checkDate;
    final main activity;
    final String notifyId;
    final String url;
    private String message;

    public NotifyDialogRunnable(main activity, String url, String message, String notifyId, String checkDate) {
        this.activity = activity;
        this.url = url;
        this.message = message;
        this.notifyId = notifyId;
        this.checkDate = checkDate;
    }

    @Override
    public final void run() {
        String ok = activity.getString(R.string.notice_view);
        String cancel = activity.getString(R.string.notice_ignore);
        if (url.equals("")) {
            ok = activity.getString(R.string.notice_ok);
            cancel = activity.getString(R.string.notice_close);
        }
        new AlertDialog.Builder(activity).setIcon(R.drawable.tip).setTitle(R.string.notice_title).setMessage(message).setPositiveButton(ok, new NotifyOkListener(this)).setNegativeButton(cancel, new NotifyCancelListener(this)).show();
    }
}
