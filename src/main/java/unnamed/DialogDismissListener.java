/*
 * Closes whichever dialog was clicked. The activity given to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.BaseActivity;

public final class DialogDismissListener implements DialogInterface.OnClickListener {
	public DialogDismissListener(BaseActivity activity) {

	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
