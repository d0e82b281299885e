package unnamed;

import android.os.Build;
import android.view.animation.Animation;

import cn.zhui.client3213690.view.WeShopMessageHistroyListView;

/**
 * Turns the arrow (getPreviewArrowView) to 180 while the panel slides in and to 360 when the slide ends. setRotation needs
 * API 11, so older devices skip the turn.
 */
final class PreviewAnimationListener implements Animation.AnimationListener
{
	private ShowImagePreviewListener owner;
	
	PreviewAnimationListener(ShowImagePreviewListener listener)
	{
		owner = listener;
	}
	
	public final void onAnimationEnd(@SuppressWarnings("unused") Animation animation)
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			WeShopMessageHistroyListView.getPreviewArrowView(this.owner.adapter.listView).setRotation(360);
	}

	public final void onAnimationRepeat(@SuppressWarnings("unused") Animation animation)
	{
	}

	public final void onAnimationStart(@SuppressWarnings("unused") Animation animation)
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			WeShopMessageHistroyListView.getPreviewArrowView(this.owner.adapter.listView).setRotation(180);
	}
}
