/*
 * Closes the quantity dialog without repricing. pendingCount and countChanged keep whatever the
 * range set, and the next opening of the dialog resets pendingCount to buyCount.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopOrderSubmitView;

final class QuantityCancelClickListener implements View.OnClickListener
{
	private QuantityDialogClickListener quantityDialogListener;

	QuantityCancelClickListener( QuantityDialogClickListener quantityDialogListener )
	{
		super();
		this.quantityDialogListener = quantityDialogListener;
	}

	@Override
	public final void onClick( View v )
	{
		WeShopOrderSubmitView.getCountDialog( this.quantityDialogListener.m_WeShopOrderSubmitView ).dismiss();
	}
}
