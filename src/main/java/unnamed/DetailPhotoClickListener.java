/*
 * On click, builds an ActionItem of type 200009 whose parameter carries the photo's uid as &hpUid=
 * and hands it to ActionLauncher with the page's activity.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopDetailPageView;

final class DetailPhotoClickListener implements android.view.View.OnClickListener {
	private DetailPhotoAdapter adapter;
	private PhotoItem photo;

	DetailPhotoClickListener(DetailPhotoAdapter adapter, PhotoItem photo) {
		this.adapter = adapter;
		this.photo = photo;
	}

	@Override
	public final void onClick(View view) {
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200009;
		actionItem.actionParam = "&hpUid=" + this.photo.uid;
		ActionLauncher.launch(WeShopDetailPageView.getActivity(this.adapter.page), actionItem,
				null);
	}

}
