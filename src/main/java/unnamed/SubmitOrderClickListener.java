/*
 * Starts order submission. Without a receiver on the order info, it shows a prompt asking for an
 * address and stops. Otherwise it shows the progress dialog and runs SubmitOrderRunnable on a new
 * thread, which dismisses that dialog.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopOrderSubmitView;

public final class SubmitOrderClickListener implements View.OnClickListener
{
	/**
	 * Package-visible so SubmitOrderRunnable and SubmitErrorRunnable can reach the view.
	 */
	final WeShopOrderSubmitView m_WeShopOrderSubmitView;

	public SubmitOrderClickListener( WeShopOrderSubmitView weShopOrderSubmitView )
	{
		m_WeShopOrderSubmitView = weShopOrderSubmitView;
	}

	@Override
	public final void onClick( View v )
	{
		// 没有收货地址时提示填写
		if ( WeShopOrderSubmitView.getOrderInfo( m_WeShopOrderSubmitView ).receiver == null )
		{
			WeShopOrderSubmitView.showMessage( m_WeShopOrderSubmitView,
				WeShopOrderSubmitView.getHostActivity( m_WeShopOrderSubmitView ), "请填写收货地址！" );
			return;
		}
		WeShopOrderSubmitView.getProgressDialog( m_WeShopOrderSubmitView ).show();
		new Thread( new SubmitOrderRunnable( this ) ).start();
	}
}
