package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client3213690.view.WeShopMessageHistroyListView;

/**
 * Opens the preview panel for the first item in q whose b equals the message's a. If q is null or
 * nothing matches, it does nothing.
 */
final class ShowImagePreviewListener implements View.OnClickListener
{
	final HistoryMessageAdapter adapter;
	
	private ChatMessage message;
	
	ShowImagePreviewListener(HistoryMessageAdapter adapter, ChatMessage msg)
	{
		this.adapter = adapter;
		this.message = msg;
	}
	
	public final void onClick(View view) {
		if(WeShopMessageHistroyListView.q(adapter.listView) != null)
		{
			for (Object item : WeShopMessageHistroyListView.q(adapter.listView)) {
				ShareItem shareItem = (ShareItem) item;
				if(shareItem.b == this.message.a)
				{
					// The preview is square with side 3/5 of activity.screenWidth in integer math, e.g. 720
					// gives 432.
					int w = adapter.activity.screenWidth*3/5;
					WeShopMessageHistroyListView.r(adapter.listView).getLayoutParams().width = w;
					WeShopMessageHistroyListView.r(adapter.listView).getLayoutParams().height = w;
					WeShopMessageHistroyListView.r(adapter.listView).setScaleType(ImageView.ScaleType.FIT_XY);
					adapter.activity.imageLoader.loadImage(adapter.activity,
							Logger.getImageUrl(adapter.activity, shareItem.c,w,w),
							WeShopMessageHistroyListView.r(adapter.listView),
							adapter.activity.defaultImage,w,w,null,0);
					WeShopMessageHistroyListView.s(adapter.listView).setText(shareItem.a);
					WeShopMessageHistroyListView.t(adapter.listView).setText(shareItem.d.a());
					WeShopMessageHistroyListView.u(adapter.listView).setVisibility(View.VISIBLE);
					// Slides the panel in from the screen height above its place over 500 ms.
					TranslateAnimation animation = new TranslateAnimation(0, 0, adapter.activity.getResources().getDisplayMetrics().heightPixels * -1, 0);
					animation.setAnimationListener(new PreviewAnimationListener(this));
					animation.setDuration(500);
					WeShopMessageHistroyListView.u(adapter.listView).startAnimation(animation);
					// The close listener is set on every open and replaces the previous one.
					WeShopMessageHistroyListView.w(adapter.listView).setOnClickListener(new ClosePreviewListener(this));
					return;
				}
			}
		}
	}
}
