/*
 * Click handler that launches the second action of the page's loaded detail result after clearing
 * that action's confirmRequired flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopOrderDetailPage;

public final class OrderDetailRefundClickListener implements View.OnClickListener {
	private WeShopOrderDetailPage page;
	
	/**
	 * 构造函数
	 * @param page 退款相关的界面
	 */
	public OrderDetailRefundClickListener(WeShopOrderDetailPage page) {
		this.page = page;
	}
	
	/**
	 * 清除第二个操作项的标记后执行该操作
	 */
	public final void onClick(View v) {
		// Needs at least two actions in the result. The cleared flag stays false on the stored
		// result for any later use of that action.
		WeShopOrderDetailPage.getDetailResult(this.page).actions.get(1).confirmRequired = false;
		ActionLauncher.launch(WeShopOrderDetailPage.getHostActivity(this.page), WeShopOrderDetailPage.getDetailResult(this.page).actions.get(1), null);
		return;
	}
}
