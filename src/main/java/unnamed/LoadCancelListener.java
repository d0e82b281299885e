package unnamed;

import android.content.DialogInterface;

/**
 * Leaves the app when the user gives up on loading its config.
 */
final class LoadCancelListener implements DialogInterface.OnClickListener {
    private LoadErrorRunnable parent;

    LoadCancelListener(LoadErrorRunnable parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        parent.activity.finish();
    }
}
