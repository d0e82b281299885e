/*
 * Applies a quantity-driven price result on the UI thread. On success it stores the result, then
 * derives the view's discount amount and postage from it, each falling back to 0 when the value is
 * missing or empty. Only while countChanged is set does it commit the pending count: it clears the
 * flag, recomputes and shows the total, copies the count into buyCount and its label, and asks the
 * view to reapply the selected coupon. A failed status shows the server's message and commits
 * nothing.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopOrderSubmitView;

final class QuantityPriceUpdateRunnable implements Runnable
{
	private QuantityPriceRunnable quantityPriceRunnable;
	/**
	 * Result of the price query; run dereferences its status first, then its discount and postage.
	 */
	private PriceResult priceResult;

	QuantityPriceUpdateRunnable( QuantityPriceRunnable quantityPriceRunnable, PriceResult priceResult )
	{
		super();
		this.quantityPriceRunnable = quantityPriceRunnable;
		this.priceResult = priceResult;
	}

	@Override
	public final void run()
	{
		if ( priceResult.status.success )
		{
			WeShopOrderSubmitView.setPriceResult( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView,
				priceResult );
			// 如果有满运费折的数据
			if ( priceResult.discount.count > 0
					&& priceResult.discount.amount != null && priceResult.discount.amount.value != null && !priceResult.discount.amount.value.equals( "" ) )
			{
				// A discount applies only when count is positive and the amount text is present.
				// Otherwise 0 is stored, so a discount from an earlier result does not carry over.
				WeShopOrderSubmitView.setDiscountAmount( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView,
					Double.parseDouble( priceResult.discount.amount.value ) );
			}
			else
			{
				WeShopOrderSubmitView.setDiscountAmount( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView, 0.00D );
			}
			// 如果有满价折的数据
			if ( priceResult.postage != null && priceResult.postage.fee != null
					&& priceResult.postage.fee.value != null && !priceResult.postage.fee.value.equals( "" ) )
			{
				// Postage works the same way: the fee text is parsed when present and reset to 0
				// otherwise.
				WeShopOrderSubmitView.setPostage( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView,
					Double.parseDouble( priceResult.postage.fee.value ) );
			}
			else
			{
				WeShopOrderSubmitView.setPostage( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView, 0.0 );
			}
			if ( WeShopOrderSubmitView.isCountChanged( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView ) )
			{
				// The flag is cleared, then total = price × pending − discount + postage. Example:
				// price "12.50", pending 4, discount 5 and postage 6 give 50 − 5 + 6 = 51, shown
				// as the currency symbol followed by 51.00.
				WeShopOrderSubmitView.setCountChanged( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView, false );
				WeShopOrderSubmitView.setTotalPrice( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView,
					Double.parseDouble( WeShopOrderSubmitView.getBuyItem(
						this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView ).price.value )
							* WeShopOrderSubmitView
									.getPendingCount( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView )
							- WeShopOrderSubmitView
									.getDiscountAmount( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView )
							+ WeShopOrderSubmitView
									.getPostage( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView ) );
				WeShopOrderSubmitView.getTotalPriceText( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView )
						.setText(
							( new StringBuilder()
									.append(
										WeShopOrderSubmitView
												.getCurrencySymbol( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView ) )
									.append( "" ).append(
										String.format( "%.2f", WeShopOrderSubmitView
												.getTotalPrice( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView ) ) )
									.toString() ) );
				// buyCount changes only here, after a successful reprice, so SubmitOrderRunnable
				// sends the count that matches the displayed total.
				WeShopOrderSubmitView.getBuyItem( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView ).buyCount = WeShopOrderSubmitView
						.getPendingCount( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView );
				WeShopOrderSubmitView.getBuyCountText( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView )
						.setText( ( new StringBuilder() ).append(
							WeShopOrderSubmitView.getPendingCount( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView ) )
								.toString() );
				// Runs after buyCount, discount and postage have all been updated, so the coupon
				// is reapplied against the new values.
				WeShopOrderSubmitView.reapplyCoupon( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView );
			}
		}
		else
		{
			// On failure countChanged stays set and buyCount stays unchanged.
			WeShopOrderSubmitView.showMessage( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView,
				WeShopOrderSubmitView.getHostActivity( this.quantityPriceRunnable.quantityConfirmListener.quantityDialogListener.m_WeShopOrderSubmitView ),
				priceResult.status.message );
		}
	}
}
