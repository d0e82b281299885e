/*
 * Supplies full-width image rows for a list of image URL strings on the detail page. Each row's
 * ImageView is sized to the screen width, with a height of 739/1000 of that width, center-cropped
 * and stored as the row tag. On every bind, the activity's image loader is asked for the URL at
 * that position, built for the same size.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopDetailPageView;

import java.util.List;

public final class ImageListAdapter2 extends BaseAdapter {
	private WeShopDetailPageView detailView;
	private List imageUrls;
	private LayoutInflater inflater;

	public ImageListAdapter2(WeShopDetailPageView view, List imageUrlList) {
		super();
		this.detailView = view;
		this.imageUrls = imageUrlList;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.detailView));
	}

	@Override
	public final int getCount() {
		return this.imageUrls.size();
	}

	@Override
	public final Object getItem(int position) {
		return imageUrls.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position is used as the id.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView imageView;
		
		if (convertView == null) {
			convertView =  this.inflater.inflate(R.layout.weshop_detail_image_list_item, null);
			imageView = (ImageView) convertView
					.findViewById(R.id.weshop_detail_image_list_item_image);
			// Layout params are set once per inflated row. For a screen width of 1080 pixels, the
			// height is 1080 * 739 / 1000 = 798 after integer division.
			imageView.getLayoutParams().width = WeShopDetailPageView.getActivity(this.detailView)
					.screenWidth;
			imageView.getLayoutParams().height = WeShopDetailPageView.getActivity(this.detailView)
					.screenWidth * 739 / 1000;
			imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
			// The tag is the ImageView itself rather than a holder object, so recycled rows cast
			// it back directly.
			convertView.setTag(imageView);
		} else {
			imageView = (ImageView) convertView.getTag();
		}

		// The load is requested on every bind because a recycled row still shows the image of its
		// previous position. The URL builder and the loader get the same width and height as the
		// row layout.
		WeShopDetailPageView.getActivity(this.detailView)
		.imageLoader
		.loadImage(WeShopDetailPageView.getActivity(this.detailView),
				Logger
				.getImageUrl(WeShopDetailPageView.getActivity(this.detailView),
						(String) this.imageUrls.get(position),
						WeShopDetailPageView.getActivity(this.detailView).screenWidth,
						WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000),
						imageView,
				WeShopDetailPageView.getActivity(this.detailView).defaultImage,
						WeShopDetailPageView.getActivity(this.detailView).screenWidth,
						WeShopDetailPageView.getActivity(this.detailView).screenWidth * 739 / 1000,
						null, 0);

		return convertView;
	}
}
