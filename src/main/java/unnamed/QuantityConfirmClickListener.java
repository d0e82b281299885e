package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopOrderSubmitView;

/**
 * Closes the quantity dialog and, if needed, asks for a new price.
 */
final class QuantityConfirmClickListener implements View.OnClickListener
{
	final QuantityDialogClickListener quantityDialogListener;

	QuantityConfirmClickListener( QuantityDialogClickListener quantityDialogListener )
	{
		super();
		this.quantityDialogListener = quantityDialogListener;
	}

	@Override
	public final void onClick( View v )
	{
		WeShopOrderSubmitView.getCountDialog( this.quantityDialogListener.m_WeShopOrderSubmitView ).dismiss();
		// The price is requeried only when the count changed (with or without a receiver).
		// Otherwise buyCount keeps its old value.
		if ( WeShopOrderSubmitView.isCountChanged( this.quantityDialogListener.m_WeShopOrderSubmitView ) )
		{
			new Thread( new QuantityPriceRunnable( this ) ).start();
		}
	}
}
