/*
 * Runnable that shows the order detail page's error dialog with the message of an exception caught
 * while loading.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopOrderDetailPage;

final class OrderDetailLoadErrorTask implements Runnable {
	private OrderDetailLoader loader;
	private Exception error;

	/**
	 * 构造函数
	 * @param loader 订单内容加载类
	 * @param error 错误信息
	 */
	OrderDetailLoadErrorTask(OrderDetailLoader loader, Exception error) {
		this.loader = loader;
		this.error = error;
	}

	public final void run() {
		// getMessage can return null, and then null is passed as the dialog text.
		WeShopOrderDetailPage.showErrorDialog(this.loader.page, WeShopOrderDetailPage.getHostActivity(this.loader.page), this.error.getMessage());
	}
}
