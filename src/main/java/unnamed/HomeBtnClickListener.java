package unnamed;

import android.app.AlertDialog;
import android.view.View;

/**
 * The home button of the HTML-mode shell: the shell is the app's home, so it asks to exit the app.
 */
final class HomeBtnClickListener implements View.OnClickListener {
    final HtmlModeInitTask initTask;

    HomeBtnClickListener(HtmlModeInitTask initTask) {
        this.initTask = initTask;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(initTask.host.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165375).setPositiveButton(2131165221, new ExitAppClickListener(this)).setNegativeButton(2131165222, new ExitCancelListener(this)).show();
    }
}
