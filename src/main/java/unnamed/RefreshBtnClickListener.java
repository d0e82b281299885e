package unnamed;

import android.view.View;

/**
 * The refresh button of the HTML-mode shell: reloads the page.
 */
final class RefreshBtnClickListener implements View.OnClickListener {
    final HtmlModeInitTask initTask;

    RefreshBtnClickListener(HtmlModeInitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public final void onClick(View view) {
        initTask.host.activity.webView.reload();
    }
}
