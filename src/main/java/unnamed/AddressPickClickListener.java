/*
 * Opens the receiver-address step of the order-submit view when tapped, after first showing the
 * view's progress dialog. If the order has no saved receivers, it launches the add-address screen
 * directly. Otherwise ReceiverLoadRunnable fetches the receiver list on a worker thread and
 * launches the picker. Both paths use request code 60234, which ReceiverResultListener accepts,
 * and both dismiss the dialog.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.view.WeShopOrderSubmitView;

public final class AddressPickClickListener implements View.OnClickListener
{
	/**
	 * Package-visible so ReceiverLoadRunnable can reach the view.
	 */
	final WeShopOrderSubmitView m_WeShopOrderSubmitView;

	public AddressPickClickListener( WeShopOrderSubmitView weShopOrderSubmitView )
	{
		m_WeShopOrderSubmitView = weShopOrderSubmitView;
	}

	@Override
	public final void onClick( View v )
	{
		WeShopOrderSubmitView.getProgressDialog( m_WeShopOrderSubmitView ).show();

		// 如果当前地址列表没有数据，则进入添加地址界面，否则展示地址列表选择界面
        if(!WeShopOrderSubmitView.getOrderInfo(m_WeShopOrderSubmitView).hasReceivers) {
            Intent intent = new Intent(WeShopOrderSubmitView.getHostActivity(m_WeShopOrderSubmitView), BaseActivity.class);
            intent.putExtra("IsModify", false);
            intent.putExtra("IsFirst", true);
            ActionItem actionItem = new ActionItem();
            actionItem.actionType = 211;
            intent.putExtra("ActionItem", actionItem);
            WeShopOrderSubmitView.getHostActivity(m_WeShopOrderSubmitView).startActivityForResult(intent,
                    60234);
            WeShopOrderSubmitView.getProgressDialog(m_WeShopOrderSubmitView).dismiss();
        } else {
            new Thread(new ReceiverLoadRunnable(this)).start();
        }
	}
}
