/*
 * Closes the menu bar, then on a new thread asks the server's Notify page for notices after id 0
 * and shows the outcome in an alert. The request stays off the main thread. The alert goes through
 * the menu bar's post, so the dialog is built on the UI thread. Any failure while building or
 * sending the request shows the exception's message in the same alert.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.R;

/**
 * The menu bar's notices item: closes the bar and shows the server's latest notice.
 */
final class MenuNoticeClickListener implements View.OnClickListener, Runnable {
    private MenuAdapter adapter;

    MenuNoticeClickListener(MenuAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        adapter.menuBar.toggle();
        new Thread(this).start();
    }

    @Override
    public final void run() {
        String message;
        try {
            String url = ServerConfig.getServerUrl(adapter.activity, "") + "/utility/Notify." + ServerConfig.extension + "?LastID=0" + ServerConfig.getCommonParams(adapter.activity);
            ReplyNode reply = HttpClient.request(adapter.activity, url, 0, false, false);
            // An empty notifyId means the server has no notice, so the localized "no notices" text
            // replaces the reply's message.
            message = reply.getString("notifyId").equals("") ? adapter.activity.getString(R.string.no_notices) : reply.getString("message");
        } catch (Exception e) {
            message = e.getMessage();
        }
        final String text = message;
        adapter.menuBar.post(new Runnable() {
            @Override
            public void run() {
                Logger.showAlert(adapter.activity, adapter.activity.getString(R.string.notice_title), text, R.drawable.tip);
            }
        });
    }
}
