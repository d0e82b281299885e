/*
 * Backs a list-style view with PhotoItem entries, building one square ImageView per item and
 * filling it through the activity's image loader with the default image. Each image's click goes
 * to a DetailPhotoClickListener for that photo.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3213690.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class DetailPhotoAdapter extends BaseAdapter {
	/**
	 * Package-visible so DetailPhotoClickListener can reach the activity through the adapter.
	 */
	final WeShopDetailPageView page;
	private ArrayList photos;

	public DetailPhotoAdapter(WeShopDetailPageView page, ArrayList photos) {
		this.page = page;
		this.photos = photos;
	}

	@Override
	public final int getCount() {
		return this.photos.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.photos.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final android.view.View getView(int position, android.view.View convertView,
			ViewGroup parent) {
		// convertView is returned only when the photo is null; otherwise a new ImageView is built
		// on every call.
		android.view.View view = convertView;
		PhotoItem photo = (PhotoItem) this.photos.get(position);
		if (photo != null) {
			ImageView imageView = new ImageView(WeShopDetailPageView.getActivity(this.page));
			// Side is an eighth of the screen width, so a 1080 px screen gives 135 px squares, and
			// the loader is asked for the same size.
			imageView
			.setLayoutParams(new AbsListView.LayoutParams(
					WeShopDetailPageView.getActivity(this.page).screenWidth / 8,
					WeShopDetailPageView.getActivity(this.page).screenWidth / 8));
			WeShopDetailPageView.getActivity(this.page).imageLoader
			.loadImage(WeShopDetailPageView
					.getActivity(this.page), photo.imageUrl,
					imageView, WeShopDetailPageView.getActivity(this.page).defaultImage,
					WeShopDetailPageView.getActivity(this.page).screenWidth / 8,
					WeShopDetailPageView.getActivity(this.page).screenWidth / 8,
					null, 0);
			imageView.setOnClickListener(new DetailPhotoClickListener(this, photo));
			view = imageView;
		}
		return view;
	}
}
