/*
 * A dialog button listener whose onClick does nothing; the login view passed to the constructor is
 * not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.WeShopLoginView;

/**
 * No operation dialog click listener.
 */
public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	public NoOpDialogClickListener(WeShopLoginView view) {
	}

	public final void onClick(DialogInterface dialog, int which) {
		// No Operation
	}
}
