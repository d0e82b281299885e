/*
 * Closes the image preview panel that ShowImagePreviewListener opened, reaching the panel through
 * the owner's adapter and its listView.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;

import cn.zhui.client3213690.view.WeShopMessageHistroyListView;

final class ClosePreviewListener implements View.OnClickListener
{
	private ShowImagePreviewListener owner;
	
	ClosePreviewListener(ShowImagePreviewListener listener)
	{
		owner = listener;
	}
	
	public final void onClick(@SuppressWarnings("unused") View view)
	{
		// Reverse of the open animation: the panel slides up by the screen height over 500 ms.
		TranslateAnimation animation = new TranslateAnimation(0, 0, 0, this.owner.adapter.activity.getResources().getDisplayMetrics().heightPixels * -1);
		animation.setDuration(500);
		WeShopMessageHistroyListView.getPreviewPanel(this.owner.adapter.listView).startAnimation(animation);
		// Visibility becomes GONE right after the animation is started, not from an animation
		// listener when it ends.
		WeShopMessageHistroyListView.getPreviewPanel(this.owner.adapter.listView).setVisibility(View.GONE);
	}
}
