/*
 * Reprices the order on a worker thread after the receiver's area changes. It uses the view's
 * confirmed count with the new receiver id and the item's sku, then posts an
 * OrderSubmitPriceUpdater carrying the result to the view's UI handler.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopOrderSubmitView;

final class ReceiverPriceRunnable implements Runnable
{
	final ReceiverResultListener receiverResultListener;

	ReceiverPriceRunnable( ReceiverResultListener receiverResultListener )
	{
		super();
		this.receiverResultListener = receiverResultListener;
	}

	@Override
	public final void run()
	{
		try
		{
			PriceResult priceResult = Logger.queryPrice( WeShopOrderSubmitView.getHostActivity( this.receiverResultListener.m_WeShopOrderSubmitView ),
				WeShopOrderSubmitView.getBuyItem( this.receiverResultListener.m_WeShopOrderSubmitView ).itemKey, WeShopOrderSubmitView
						.getConfirmedCount( this.receiverResultListener.m_WeShopOrderSubmitView ), WeShopOrderSubmitView
						.getReceiverId( this.receiverResultListener.m_WeShopOrderSubmitView ), WeShopOrderSubmitView
						.getBuyItem( this.receiverResultListener.m_WeShopOrderSubmitView ).skuId );
			OrderSubmitPriceUpdater priceUpdater = new OrderSubmitPriceUpdater( this, priceResult );
			WeShopOrderSubmitView.getUiHandler( this.receiverResultListener.m_WeShopOrderSubmitView ).post( priceUpdater );
		}
		catch ( Exception ex )
		{
			// Exceptions are only printed, and no update is posted.
			ex.printStackTrace();
		}
	}
}
