/*
 * When logout is confirmed, this shows the options screen's progress dialog and starts LogoutTask
 * on a new thread, so the network call runs off the main thread.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.OptionListActivity;

final class LogoutConfirmListener implements DialogInterface.OnClickListener {

    final OptionClickListener7 owner;

    LogoutConfirmListener(OptionClickListener7 owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        OptionListActivity.getProgressDialog(owner.owner.activity).show();
        new Thread(new LogoutTask(this)).start();
    }
}
