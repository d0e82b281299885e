package unnamed;

import android.content.Intent;

import cn.zhui.client3213690.view.WeShopMyOrderView;

/**
 * Reloads the order list from the first page when a started screen reports result code 60235 (an order
 * changed) or 222 (a review sent straight).
 */
public final class OrderRefreshResultListener implements ActivityResultListener
{
	public OrderRefreshResultListener( WeShopMyOrderView weShopMyOrderView )
	{
		m_weShopMyOrderView = weShopMyOrderView;
	}

	private WeShopMyOrderView m_weShopMyOrderView;

	@Override
	public final void onActivityResult( int requestCode, int resultCode, Intent data )
	{
		// Any other result code leaves the list untouched.
		if ( resultCode != 60235 && resultCode != 222 )
			return;
		// 请求数据
		WeShopMyOrderView.getOrderList( m_weShopMyOrderView ).clear();
		// The list is cleared before paging restarts at 1, so reloaded pages are not appended to
		// stale entries.
		WeShopMyOrderView.setPageIndex( m_weShopMyOrderView, 1 );
		new Thread( WeShopMyOrderView.getLoadRunnable( m_weShopMyOrderView ) ).start();
	}
}
