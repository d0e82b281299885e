package unnamed;

import android.content.Intent;

import cn.zhui.client3213690.view.WeShopOrderDetailPage;

/**
 * Reacts to the screens started for request 60234; the start task reloads on result 60235.
 */
public final class OrderDetailResultListener implements ActivityResultListener {
	final WeShopOrderDetailPage page;
	
	/**
	 * 构造函数
	 * @param page 订单详情
	 */
	public OrderDetailResultListener(WeShopOrderDetailPage page) {
		this.page = page;
	}
	
	/**
	 * 从其他页面返回处理
	 */
	public final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == 60234) {
			// The task is handed the result code that triggered it.
			new Thread(new OrderDetailStartTask(this, resultCode)).start();
		}
		return;
	}
}
