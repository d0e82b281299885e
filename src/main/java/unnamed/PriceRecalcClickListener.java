/*
 * Forwards a click to the order-submit view's recalculatePrice; all pricing logic lives there, and
 * this listener only keeps the view reference passed in.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopOrderSubmitView;

public final class PriceRecalcClickListener implements View.OnClickListener
{
	private WeShopOrderSubmitView	m_WeShopOrderSubmitView;

	public PriceRecalcClickListener( WeShopOrderSubmitView weShopOrderSubmitView )
	{
		m_WeShopOrderSubmitView = weShopOrderSubmitView;
	}

	@Override
	public final void onClick( View v )
	{
		WeShopOrderSubmitView.recalculatePrice( m_WeShopOrderSubmitView );
	}
}
