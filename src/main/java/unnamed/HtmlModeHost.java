package unnamed;

import cn.zhui.client3213690.HtmlModeActivity;

/**
 * Sets up an HtmlModeActivity's views and web view (HtmlModeInitTask) on the UI thread.
 */
public final class HtmlModeHost {
    public final HtmlModeActivity activity;

    public HtmlModeHost(HtmlModeActivity activity) {
        this.activity = activity;
    }

    /** Runs the set-up at once when called on the UI thread (onCreate), else posts it there. */
    public final void start() {
        activity.runOnUiThread(new HtmlModeInitTask(this));
    }
}
