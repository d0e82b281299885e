/*
 * Click handler that launches the action item given at construction through ActionLauncher from
 * the detail page's host activity, with null as the third argument.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopOrderDetailPage;

public final class OrderDetailSecondClickListener implements View.OnClickListener {
	private ActionItem item;
	private WeShopOrderDetailPage page;
	
	/**
	 * 构造函数
	 * @param page 对应订单详情界面
	 * @param item 关联的操作项
	 */
	public OrderDetailSecondClickListener(WeShopOrderDetailPage page, ActionItem item) {
		this.page = page;
		this.item = item;
	}
	
	/**
	 * 处理单击事件
	 */
	public final void onClick(View v) {
		ActionLauncher.launch(WeShopOrderDetailPage.getHostActivity(this.page), this.item, null);
	}
}
