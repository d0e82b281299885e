/*
 * Runnable that shows the page's error dialog with the status message of the page's stored detail
 * result. That result is read when run executes, not when the task is created.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopOrderDetailPage;

final class OrderDetailLoadFailedTask implements Runnable {
	private OrderDetailLoader loader;
	
	/**
	 * 构造函数
	 * @param loader 订单内容加载类
	 */
	OrderDetailLoadFailedTask(OrderDetailLoader loader) {
		this.loader = loader;
	}
	
	public final void run() {
		WeShopOrderDetailPage.showErrorDialog(this.loader.page, WeShopOrderDetailPage.getHostActivity(this.loader.page), WeShopOrderDetailPage.getDetailResult(this.loader.page).status.message);
		return;
	}
}
