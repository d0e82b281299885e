/*
 * View click handler that dismisses the one dialog given at construction, whatever view was
 * clicked; the submit view argument is not kept.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3213690.view.WeShopOrderSubmitView;

public final class DialogDismissClickListener implements View.OnClickListener {
	private Dialog dialog;
	
	/**
	 * 构造函数
	 * @param weShopOrderSubmitView 对应的view
	 * @param dialog 要关闭的对话框
	 */
	public DialogDismissClickListener(WeShopOrderSubmitView weShopOrderSubmitView, Dialog dialog) {
		this.dialog = dialog;
	}
	
	/**
	 * 关闭dialog
	 */
	public final void onClick(View v) {
		dialog.dismiss();
	}
}
