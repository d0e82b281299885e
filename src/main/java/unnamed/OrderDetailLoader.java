package unnamed;

import cn.zhui.client3213690.view.WeShopOrderDetailPage;

/**
 * Background loader that fetches the order detail again by the order's own query string.
 */
public final class OrderDetailLoader implements Runnable {
	final WeShopOrderDetailPage page;
	
	/**
	 * 构造函数
	 * @param page 关联的页面
	 */
	public OrderDetailLoader(WeShopOrderDetailPage page) {
		this.page = page;
	}
	
	public final void run() {
		try {
			// The result is stored on the page before its status is checked, because the failure
			// task reads its message from there.
			WeShopOrderDetailPage.setDetailResult(this.page, Logger.loadOrderDetail(WeShopOrderDetailPage.getHostActivity(this.page), WeShopOrderDetailPage.getOrderParams(this.page)));
			// On success onDetailLoaded is called on this background thread (it posts the showing to
			// the UI thread). Failures and exceptions are posted to the UI handler as dialogs.
			if (WeShopOrderDetailPage.getDetailResult(this.page).status.success) {
				this.page.onDetailLoaded();
			} else {
				WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailLoadFailedTask(this));
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
			WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailLoadErrorTask(this, e));
		}
	}
}
