/*
 * Dialog button handler that dismisses the dialog it is called for, whichever button was pressed;
 * the constructor keeps nothing.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.WeShopOrderSubmitView;

public final class DialogCloseListener implements DialogInterface.OnClickListener {

	/**
	 * 
	 * @param weShopOrderSubmitView 对应view
	 */
	public DialogCloseListener(WeShopOrderSubmitView weShopOrderSubmitView) {
	}
	
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		return;
	}
}
