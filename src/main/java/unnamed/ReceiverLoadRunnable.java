/*
 * Worker-thread step of AddressPickClickListener when receivers exist. It fetches the receiver
 * list, then starts BaseActivity with it under action type 210 and request code 60234, which
 * ReceiverResultListener handles.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.view.WeShopOrderSubmitView;

final class ReceiverLoadRunnable implements Runnable
{
	private AddressPickClickListener addressPickListener;

	ReceiverLoadRunnable( AddressPickClickListener addressPickListener )
	{
		super();
		this.addressPickListener = addressPickListener;
	}

	@Override
	public final void run()
	{
		try
		{
			ReceiverAddress receiverAddress = Logger.queryReceivers( WeShopOrderSubmitView.getHostActivity( this.addressPickListener.m_WeShopOrderSubmitView ) );
			Intent intent = new Intent( WeShopOrderSubmitView.getHostActivity( this.addressPickListener.m_WeShopOrderSubmitView ),
					BaseActivity.class );
			ActionItem actionItem = new ActionItem();
			actionItem.actionType = 210;
			intent.putExtra( "ReceiverInfo", receiverAddress );
			intent.putExtra( "ActionItem", actionItem );
			WeShopOrderSubmitView.getHostActivity( this.addressPickListener.m_WeShopOrderSubmitView ).startActivityForResult( intent,
				60234 );
			// The progress dialog shown by the click is dismissed here and again in the catch, so
			// a failed fetch does not leave it open; a failure shows nothing else.
			WeShopOrderSubmitView.getProgressDialog( this.addressPickListener.m_WeShopOrderSubmitView ).dismiss();
		}
		catch ( Exception ex )
		{
			ex.printStackTrace();
			WeShopOrderSubmitView.getProgressDialog( this.addressPickListener.m_WeShopOrderSubmitView ).dismiss();
		}
	}
}
