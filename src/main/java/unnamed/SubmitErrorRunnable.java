/*
 * Shows the server's failure message after an order submit. SubmitOrderRunnable posts it to the
 * view's UI handler, so it runs on the UI thread rather than on the worker.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopOrderSubmitView;

final class SubmitErrorRunnable implements Runnable
{
	private SubmitOrderRunnable submitRunnable;
	private OrderSubmitResult submitResult;

	SubmitErrorRunnable( SubmitOrderRunnable submitRunnable, OrderSubmitResult submitResult )
	{
		super();
		this.submitRunnable = submitRunnable;
		this.submitResult = submitResult;
	}

	@Override
	public final void run()
	{
		// 显示提交失败的信息
		WeShopOrderSubmitView.showMessage( submitRunnable.parent.m_WeShopOrderSubmitView,
			WeShopOrderSubmitView.getHostActivity( submitRunnable.parent.m_WeShopOrderSubmitView ),
			this.submitResult.status.message );
	}
}
