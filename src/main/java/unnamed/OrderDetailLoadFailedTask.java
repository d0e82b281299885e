package unnamed;

import cn.zhui.client3213690.view.WeShopOrderDetailPage;

/**
 * UI task showing the status message of the detail result the loader stored on the page.
 */
final class OrderDetailLoadFailedTask implements Runnable {
	private OrderDetailLoader outer;
	
	/**
	 * 构造函数
	 * @param loader 订单内容加载类
	 */
	OrderDetailLoadFailedTask(OrderDetailLoader loader) {
		this.outer = loader;
	}
	
	public final void run() {
		WeShopOrderDetailPage.showErrorDialog(this.outer.page, WeShopOrderDetailPage.getHostActivity(this.outer.page), WeShopOrderDetailPage.getDetailResult(this.outer.page).status.message);
		return;
	}
}
