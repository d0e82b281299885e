package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3213690.R;

/**
 * Option 5: asks whether to manage the account and, on OK, opens the account screen.
 */
final class OptionClickListener5 implements View.OnClickListener {
    final OptionListAdapter owner;

    OptionClickListener5(OptionListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        new AlertDialog.Builder(owner.activity).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(R.string.manage_account_question).setPositiveButton(R.string.ok, new OpenAccountDialogListener(this)).setNegativeButton(R.string.cancel, null).show();
    }
}
