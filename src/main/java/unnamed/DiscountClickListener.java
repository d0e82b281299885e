/*
 * Forwards a click to the order-submit view's showDiscounts, which does the work; the listener
 * only holds the view it was built with.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopOrderSubmitView;

public final class DiscountClickListener implements View.OnClickListener
{
	public DiscountClickListener( WeShopOrderSubmitView weShopOrderSubmitView )
	{
		m_WeShopOrderSubmitView = weShopOrderSubmitView;
	}

	private WeShopOrderSubmitView	m_WeShopOrderSubmitView;

	@Override
	public final void onClick( View v )
	{
		WeShopOrderSubmitView.showDiscounts( m_WeShopOrderSubmitView );
	}
}
