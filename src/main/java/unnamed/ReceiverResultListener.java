/*
 * Handles the result of the address screens opened with request code 60234, accepting only result
 * codes 10002 and 10003. It fills and shows the receiver block from the returned ReceiverInfo and
 * stores the receiver on the view. It starts ReceiverPriceRunnable only when the area id differs
 * from the stored one.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.view.WeShopOrderSubmitView;

public final class ReceiverResultListener implements ActivityResultListener
{
	/**
	 * Package-visible so ReceiverPriceRunnable can reach the view.
	 */
	final WeShopOrderSubmitView m_WeShopOrderSubmitView;

	public ReceiverResultListener( WeShopOrderSubmitView weShopOrderSubmitView )
	{
		m_WeShopOrderSubmitView = weShopOrderSubmitView;
	}

	@Override
	public final void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		if ( requestCode != 60234 )
			return;
		if ( resultCode != 10002
				&& resultCode != 10003 )
			return;
		ReceiverInfo receiverInfo = ( ReceiverInfo ) data
				.getSerializableExtra( "ReceiverInfo" );
		// A result without a ReceiverInfo extra leaves the screen unchanged.
		if ( receiverInfo == null )
			return;
		// 显示收货信息
		WeShopOrderSubmitView.getReceiverLayout( m_WeShopOrderSubmitView ).setVisibility( View.VISIBLE );
		WeShopOrderSubmitView.getReceiverNameText( m_WeShopOrderSubmitView ).setVisibility( View.VISIBLE );
		WeShopOrderSubmitView.getReceiverPhoneText( m_WeShopOrderSubmitView ).setVisibility( View.VISIBLE );
		WeShopOrderSubmitView.getReceiverAddressText( m_WeShopOrderSubmitView ).setVisibility( View.VISIBLE );
		WeShopOrderSubmitView.getNoReceiverText( m_WeShopOrderSubmitView ).setVisibility( View.GONE );
		WeShopOrderSubmitView.getReceiverNameText( m_WeShopOrderSubmitView ).setText( receiverInfo.name );
		WeShopOrderSubmitView.getReceiverPhoneText( m_WeShopOrderSubmitView ).setText( receiverInfo.mobile );
		WeShopOrderSubmitView.getReceiverAddressText( m_WeShopOrderSubmitView ).setText( receiverInfo.address );
		// The receiver is always updated, even when the area is unchanged.
		WeShopOrderSubmitView.setReceiver( m_WeShopOrderSubmitView, receiverInfo );

		// The new area id is stored before the thread starts. For example, stored 5 and returned 7
		// triggers one requery and stores 7, while a later result with area 7 triggers none.
		if ( WeShopOrderSubmitView.getReceiverAreaId( m_WeShopOrderSubmitView ) != receiverInfo.areaId )
		{
			WeShopOrderSubmitView.setReceiverAreaId( m_WeShopOrderSubmitView, receiverInfo.areaId );
			new Thread( new ReceiverPriceRunnable( this ) ).start();
		}
	}
}
