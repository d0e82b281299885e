/*
 * Worker-thread step after the quantity dialog is confirmed. It asks the server for a price using
 * the pending count, not buyCount, together with the current receiver id and the item's sku. It
 * then posts the result to the view's UI handler for QuantityPriceUpdateRunnable to apply.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopOrderSubmitView;

final class QuantityPriceRunnable implements Runnable
{
	final QuantityConfirmClickListener quantityConfirmListener;

	QuantityPriceRunnable( QuantityConfirmClickListener quantityConfirmListener )
	{
		super();
		this.quantityConfirmListener = quantityConfirmListener;
	}

	@Override
	public final void run()
	{
		try
		{
			PriceResult priceResult = Logger.queryPrice( WeShopOrderSubmitView.getHostActivity( this.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView ),
				WeShopOrderSubmitView.getBuyItem( this.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView ).itemKey, WeShopOrderSubmitView
						.getPendingCount( this.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView ), WeShopOrderSubmitView
						.getReceiverId( this.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView ), WeShopOrderSubmitView
						.getBuyItem( this.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView ).skuId );
			QuantityPriceUpdateRunnable priceUpdater = new QuantityPriceUpdateRunnable( this, priceResult );
			WeShopOrderSubmitView.getUiHandler( this.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView ).post(
				priceUpdater );
		}
		catch ( Exception ex )
		{
			// An exception is only printed and nothing is posted, so buyCount, the labels and
			// countChanged stay as they were.
			ex.printStackTrace();
		}
	}
}
