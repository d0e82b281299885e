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
        new AlertDialog.Builder(initTask.host.activity).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(R.string.exit_tips).setPositiveButton(R.string.ok, new ExitAppClickListener(this)).setNegativeButton(R.string.cancel, new ExitCancelListener(this)).show();
    }
}
