/*
 * When the dialog button is pressed, this opens ManageAccountActivity from the options activity
 * with the isExtends extra set to true. Neither the dialog nor the button index is read.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3213690.ManageAccountActivity;

final class OpenAccountDialogListener implements DialogInterface.OnClickListener {
    private OptionClickListener5 owner;

    OpenAccountDialogListener(OptionClickListener5 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(owner.owner.activity, ManageAccountActivity.class);
        intent.putExtra("isExtends", true);
        owner.owner.activity.startActivity(intent);
    }
}
