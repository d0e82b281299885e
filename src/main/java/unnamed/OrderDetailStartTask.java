/*
 * Runnable that OrderDetailResultListener starts on its own thread. It starts a further thread
 * running the page's load task only when the result code is 60235, and does nothing for any other
 * code.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopOrderDetailPage;

final class OrderDetailStartTask implements Runnable {
	private OrderDetailResultListener listener;
	private int resultCode;
	
	/**
	 * 构造函数
	 * @param listener 订单详情recv类
	 * @param resultCode 返回的结果码
	 */
	OrderDetailStartTask(OrderDetailResultListener listener, int resultCode) {
		this.listener = listener;
		this.resultCode = resultCode;
	}
	
	public final void run() {
		if (this.resultCode == 60235) {
			new Thread(WeShopOrderDetailPage.getLoadTask(this.listener.page)).start();
		}
		return;
	}
}
