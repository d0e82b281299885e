package unnamed;

import android.content.DialogInterface;

/** The shake error dialog's button: puts the dialog away. */
final class ShakeCancelListener implements DialogInterface.OnClickListener {
	final ShakeErrorDialogTask task;

	ShakeCancelListener(ShakeErrorDialogTask task) {
		this.task = task;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
