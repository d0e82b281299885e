package unnamed;

import android.content.DialogInterface;

/**
 * "Cancel" of the exit question: the app stays open.
 */
final class ExitCancelListener implements DialogInterface.OnClickListener {
    ExitCancelListener(WebPanelTouchListener owner) {
    }

    ExitCancelListener(HomeBtnClickListener owner) {
    }

    ExitCancelListener(BackwardBtnClickListener owner) {
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
