/*
 * Returns from the my-orders screen to the main activity.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.main;
import cn.zhui.client3213690.view.WeShopMyOrderView;

public final class HomeButtonClickListener implements View.OnClickListener
{
	public HomeButtonClickListener( WeShopMyOrderView weShopMyOrderView )
	{
		m_weShopMyOrderView = weShopMyOrderView;
	}

	private WeShopMyOrderView m_weShopMyOrderView;

	@Override
	public final void onClick( View v )
	{
		Intent intent = new Intent( WeShopMyOrderView.getHostActivity( m_weShopMyOrderView ), main.class );
		// setFlags replaces any flags, so it must come before addFlags. With CLEAR_TOP plus
		// SINGLE_TOP, an existing main instance in the task is brought forward, the activities
		// above it are finished, and it receives the intent in onNewIntent instead of being
		// recreated.
		intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP );
		intent.addFlags( Intent.FLAG_ACTIVITY_SINGLE_TOP );
		WeShopMyOrderView.getHostActivity( m_weShopMyOrderView ).startActivity( intent );
	}
}
