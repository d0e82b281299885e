package unnamed;

import cn.zhui.client3213690.view.WeShopOrderDetailPage;

/**
 * Background loader that fetches the order detail with the host activity's session token.
 */
public final class OrderDetailLoader implements Runnable {
	final WeShopOrderDetailPage page;
	
	/**
	 * 构造函数
	 * @param paramWeShopOrderDetailPage 关联的页面
	 */
	public OrderDetailLoader(WeShopOrderDetailPage paramWeShopOrderDetailPage) {
		this.page = paramWeShopOrderDetailPage;
	}
	
	public final void run() {
		try {
			// The result is stored on the page before its status is checked, because the failure
			// task reads its message from there.
			WeShopOrderDetailPage.setDetailResult(this.page, Logger.requestOrderDetail(WeShopOrderDetailPage.getHostActivity(this.page), WeShopOrderDetailPage.getHostActivity(this.page).session.token));
			// On success onDetailLoaded is called on this background thread. Failures and
			// exceptions are posted to the UI handler as dialogs.
			if (WeShopOrderDetailPage.getDetailResult(this.page).status.success) {
				this.page.onDetailLoaded();
			} else {
				WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailLoadFailedTask(this));
			}
			return;
		} catch (Exception localException) {
			localException.printStackTrace();
			WeShopOrderDetailPage.getUiHandler(this.page).post(new OrderDetailLoadErrorTask(this, localException));
		}
	}
}
