/*
 * Opens the buy-quantity dialog for the order-submit view and wires its controls. The range feeds
 * QuantityChangeListener, the OK button feeds QuantityConfirmClickListener and the cancel button
 * feeds QuantityCancelClickListener. All three reach the view through this listener's
 * m_WeShopOrderSubmitView.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.component.MyRange;
import cn.zhui.client3213690.view.WeShopOrderSubmitView;

public final class QuantityDialogClickListener implements View.OnClickListener
{
	public QuantityDialogClickListener( WeShopOrderSubmitView weShopOrderSubmitView )
	{
		m_WeShopOrderSubmitView = weShopOrderSubmitView;
	}

	final WeShopOrderSubmitView m_WeShopOrderSubmitView;

	@Override
	public final void onClick( View v )
	{
		// Each opening starts from the committed buyCount, so a value left by a cancelled edit is
		// discarded.
		WeShopOrderSubmitView.setPendingCount( m_WeShopOrderSubmitView, WeShopOrderSubmitView.getBuyItem( m_WeShopOrderSubmitView ).buyCount );
		// The dialog is built once and kept on the view. Later clicks just show it again, so the
		// stock label, the range's count and max, and the listeners set below are not refreshed on
		// reopen.
		if ( WeShopOrderSubmitView.getCountDialog( m_WeShopOrderSubmitView ) == null )
		{
			WeShopOrderSubmitView.setCountDialog( m_WeShopOrderSubmitView, new Dialog(
					WeShopOrderSubmitView.getHostActivity( m_WeShopOrderSubmitView ) ) );
			WeShopOrderSubmitView.getCountDialog( m_WeShopOrderSubmitView ).requestWindowFeature( Window.FEATURE_NO_TITLE );
			WeShopOrderSubmitView.getCountDialog( m_WeShopOrderSubmitView ).setCanceledOnTouchOutside( true );
			WeShopOrderSubmitView.getCountDialog( m_WeShopOrderSubmitView ).setContentView( R.layout.buynumitem );
			WeShopOrderSubmitView.getCountDialog( m_WeShopOrderSubmitView ).show();
			( ( TextView ) WeShopOrderSubmitView.getCountDialog( m_WeShopOrderSubmitView )
					.findViewById( R.id.stockcount ) ).setText( ( new StringBuilder() ).append(
				WeShopOrderSubmitView.getBuyItem( m_WeShopOrderSubmitView ).stockCount ).toString() );
			MyRange myRange = new MyRange( WeShopOrderSubmitView.getHostActivity( m_WeShopOrderSubmitView ) );
			myRange = ( MyRange ) WeShopOrderSubmitView.getCountDialog( m_WeShopOrderSubmitView )
					.findViewById( R.id.range );
			// The range starts at the current buyCount, and its max is stockCount, the same number
			// shown in the stockcount label.
			myRange.setCount( WeShopOrderSubmitView.getBuyItem( m_WeShopOrderSubmitView ).buyCount );
			myRange.setMax( WeShopOrderSubmitView.getBuyItem( m_WeShopOrderSubmitView ).stockCount );
			myRange.setOnChange( new QuantityChangeListener( this ) );
			WeShopOrderSubmitView.getCountDialog( m_WeShopOrderSubmitView ).findViewById(
					R.id.quantity_ok ).setOnClickListener( new QuantityConfirmClickListener( this ) );
			WeShopOrderSubmitView.getCountDialog( m_WeShopOrderSubmitView ).findViewById(
					R.id.quancel ).setOnClickListener( new QuantityCancelClickListener( this ) );
		}
		else
		{
			WeShopOrderSubmitView.getCountDialog( m_WeShopOrderSubmitView ).show();
		}
	}
}
