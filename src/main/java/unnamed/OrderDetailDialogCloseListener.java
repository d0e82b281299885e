/*
 * Dialog button handler that dismisses the dialog it is called for, whichever button was pressed;
 * the page argument is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.WeShopOrderDetailPage;

public final class OrderDetailDialogCloseListener implements DialogInterface.OnClickListener {

	/**
	 * 构造函数
	 * @param page 订单详情界面
	 */
	public OrderDetailDialogCloseListener(WeShopOrderDetailPage page) {
	}
	
	/**
	 * 关闭dialog
	 */
	public final void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
