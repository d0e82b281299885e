package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import cn.zhui.client3213690.view.WeShopMessageHistroyListView;

/**
 * Opens the preview panel for the first item in getShareItems whose id equals the message's shareId. If it is null or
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
		if(WeShopMessageHistroyListView.getShareItems(adapter.listView) != null)
		{
			for (Object item : WeShopMessageHistroyListView.getShareItems(adapter.listView)) {
				ShareItem shareItem = (ShareItem) item;
				if(shareItem.id == this.message.shareId)
				{
					// The preview is square with side 3/5 of activity.screenWidth in integer math, e.g. 720
					// gives 432.
					int w = adapter.activity.screenWidth*3/5;
					WeShopMessageHistroyListView.getPreviewImageView(adapter.listView).getLayoutParams().width = w;
					WeShopMessageHistroyListView.getPreviewImageView(adapter.listView).getLayoutParams().height = w;
					WeShopMessageHistroyListView.getPreviewImageView(adapter.listView).setScaleType(ImageView.ScaleType.FIT_XY);
					adapter.activity.imageLoader.loadImage(adapter.activity,
							Logger.getImageUrl(adapter.activity, shareItem.image,w,w),
							WeShopMessageHistroyListView.getPreviewImageView(adapter.listView),
							adapter.activity.defaultImage,w,w,null,0);
					WeShopMessageHistroyListView.getPreviewTitleView(adapter.listView).setText(shareItem.title);
					WeShopMessageHistroyListView.getPreviewPriceView(adapter.listView).setText(shareItem.price.getText());
					WeShopMessageHistroyListView.getPreviewPanel(adapter.listView).setVisibility(View.VISIBLE);
					// Slides the panel in from the screen height above its place over 500 ms.
					TranslateAnimation animation = new TranslateAnimation(0, 0, adapter.activity.getResources().getDisplayMetrics().heightPixels * -1, 0);
					animation.setAnimationListener(new PreviewAnimationListener(this));
					animation.setDuration(500);
					WeShopMessageHistroyListView.getPreviewPanel(adapter.listView).startAnimation(animation);
					// The close listener is set on every open and replaces the previous one.
					WeShopMessageHistroyListView.getPreviewCloseView(adapter.listView).setOnClickListener(new ClosePreviewListener(this));
					return;
				}
			}
		}
	}
}
