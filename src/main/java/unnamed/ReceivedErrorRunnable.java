package unnamed;

import android.app.Activity;

import cn.zhui.client3213690.R;

/**
 * Shows that a page of a web view (the content page's, or the in-app web page's) failed to load.
 */
public final class ReceivedErrorRunnable implements Runnable {
    private final Activity activity;
    private final String message;

    public ReceivedErrorRunnable(ContentWebViewClient client, String message) {
        this(client.contentView.context, message);
    }

    public ReceivedErrorRunnable(PageWebViewClient client, String message) {
        this(client.webView.context, message);
    }

    private ReceivedErrorRunnable(Activity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        Logger.showAlert(activity, activity.getString(R.string.load_error), message, R.drawable.tip);
    }
}
