package unnamed;

import android.view.View;

/**
 * The forward button of the HTML-mode shell: forward in the page's history.
 */
final class ForwardBtnClickListener implements View.OnClickListener {
    final HtmlModeInitTask initTask;

    ForwardBtnClickListener(HtmlModeInitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public final void onClick(View view) {
        if (initTask.host.activity.webView.canGoForward()) {
            initTask.host.activity.webView.goForward();
        }
    }
}
