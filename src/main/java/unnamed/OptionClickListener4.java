/*
 * Shows a dialog titled with the app's name. Its message is the current-version label, a
 * full-width colon and the version name, and its one OK button has no listener, so it only closes
 * the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3213690.R;

/**
 * Option 4: about the app, its name and version.
 */
final class OptionClickListener4 implements View.OnClickListener {
    final OptionListAdapter owner;

    OptionClickListener4(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(owner.activity).setTitle(R.string.app_name).setMessage(owner.activity.getString(R.string.current_version) + "：" + owner.activity.getString(R.string.version_name)).setPositiveButton(R.string.ok, null).show();
    }
}
