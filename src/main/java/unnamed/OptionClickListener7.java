/*
 * Asks for confirmation before logging out. Only OK goes on, through a LogoutConfirmListener built
 * with this listener and so with the options adapter's activity. Cancel has no listener and only
 * closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3213690.R;

/**
 * Option 7: logs out on the server once the user confirms.
 */
final class OptionClickListener7 implements View.OnClickListener {
    final OptionListAdapter owner;

    OptionClickListener7(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(owner.activity).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(R.string.logout_confirm).setPositiveButton(R.string.ok, new LogoutConfirmListener(this)).setNegativeButton(R.string.cancel, null).show();
    }
}
