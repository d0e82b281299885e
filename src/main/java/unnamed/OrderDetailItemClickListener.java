/*
 * Click handler that launches one action item through ActionLauncher from the order detail page's
 * host activity, passing null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopOrderDetailPage;

public final class OrderDetailItemClickListener implements View.OnClickListener {
	private ActionItem item;
	private WeShopOrderDetailPage page;
	
	/**
	 * 构造函数
	 * @param page 关联到订单详情
	 * @param item 单击操作项
	 */
	public OrderDetailItemClickListener(WeShopOrderDetailPage page, ActionItem item) {
		this.page = page;
		this.item = item;
	}

	/**
	 * view点击事件监听
	 */
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopOrderDetailPage.getHostActivity(this.page), this.item, null);
	}
}
