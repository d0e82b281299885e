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
		// The price is requeried only when the count changed and the receiver id is positive.
		// Otherwise buyCount keeps its old value.
		if ( WeShopOrderSubmitView.isCountChanged( this.quantityDialogListener.m_WeShopOrderSubmitView )
				&& WeShopOrderSubmitView.getReceiverId( this.quantityDialogListener.m_WeShopOrderSubmitView ) != 0L
				&& WeShopOrderSubmitView.getReceiverId( this.quantityDialogListener.m_WeShopOrderSubmitView ) > 0L )
		{
			new Thread( new QuantityPriceRunnable( this ) ).start();
		}
	}
}
