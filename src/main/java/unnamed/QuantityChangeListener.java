/*
 * Receives each value from the quantity range and keeps it as the view's pending count, which is
 * not yet committed to buyCount.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopOrderSubmitView;

final class QuantityChangeListener implements RangeChangeListener
{
	private QuantityDialogClickListener quantityDialogListener;

	QuantityChangeListener( QuantityDialogClickListener quantityDialogListener )
	{
		super();
		this.quantityDialogListener = quantityDialogListener;
	}

	@Override
	public final void onRangeChanged( int number )
	{
		// This listener only ever sets countChanged; QuantityPriceUpdateRunnable clears it after a
		// successful reprice. So moving from 2 to 3 and back to 2 still leaves it set.
		if ( number != WeShopOrderSubmitView.getPendingCount( this.quantityDialogListener.m_WeShopOrderSubmitView ) )
			WeShopOrderSubmitView.setCountChanged( this.quantityDialogListener.m_WeShopOrderSubmitView, true );
		// Exceeding stockCount only shows a toast; the value is stored anyway.
		WeShopOrderSubmitView.setPendingCount( this.quantityDialogListener.m_WeShopOrderSubmitView, number );
		// 超出库存时给出提示
		if ( number > WeShopOrderSubmitView.getBuyItem( this.quantityDialogListener.m_WeShopOrderSubmitView ).stockCount )
			Toast.makeText(
				WeShopOrderSubmitView.getHostActivity( this.quantityDialogListener.m_WeShopOrderSubmitView ),
				WeShopOrderSubmitView.getHostActivity( this.quantityDialogListener.m_WeShopOrderSubmitView ).getString(
						R.string.many_than_stockcount_tips ), Toast.LENGTH_SHORT ).show();
	}
}
