package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3213690.HtmlModeActivity;

/**
 * The back button of the HTML-mode shell: back in the page's history, or, with none, asks to exit
 * the app. A touch on the button is handled by its WebPanelTouchListener (tap: back or ask; drag:
 * move), which leaves the button pressed or moved; the click that follows that touch is skipped,
 * so a tap asks once and a drag does nothing. Clicks without a touch (keys, accessibility) act here.
 */
final class BackwardBtnClickListener implements View.OnClickListener {
    final HtmlModeInitTask initTask;

    BackwardBtnClickListener(HtmlModeInitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public final void onClick(View view) {
        HtmlModeActivity activity = initTask.host.activity;
        if (HtmlModeActivity.isPressed(activity) || HtmlModeActivity.isMoved(activity)) {
            HtmlModeActivity.setPressed(activity, false);
            HtmlModeActivity.setMoved(activity, false);
            return;
        }
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
            return;
        }
        new AlertDialog.Builder(activity).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(R.string.exit_tips).setPositiveButton(R.string.ok, new ExitDialogClickListener(this)).setNegativeButton(R.string.cancel, new ExitCancelListener(this)).show();
    }
}
