/*
 * Gallery adapter that shows one image cell for each path in the array the album activity passes
 * in. Each cell is sized to the activity's image width and height. The image is fetched through
 * the activity's image loader from a URL built from the path and that size, with the activity's
 * default image as the fallback image. Cells are reused by storing their ImageView as the view
 * tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3213690.AlbumActivity;
import cn.zhui.client3213690.R;

public final class AlbumAdapter extends BaseAdapter {
	private Context context;
	private ImageView imageView;
	private AlbumActivity activity;
	private String[] paths;
	private LayoutInflater inflater;

	/**
	 * 构造
	 */
	public AlbumAdapter(AlbumActivity activity, Context c, String[] paths) {
		this.activity = activity;
		context = c;
		this.paths = paths;
		inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public int getCount() {
		return paths.length;
	}

	public Object getItem(int position) {
		return paths;
	}

	public long getItemId(int position) {
		return 0;
	}

	/**
	 * 获取图片视图
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		String path = paths[position];
		// An empty path skips loading: the cell passed in, or a blank one when there is none.
		if (!path.equals("")) {
			// A convert view with no tag is inflated again, because only cells built here carry
			// their ImageView as the tag that the else branch reads.
			if (convertView == null || convertView.getTag() == null) {
				convertView = inflater.inflate(R.layout.album_item, null);
				imageView = (ImageView) convertView.findViewById(R.id.album_packview);
				convertView.setTag(imageView);
			} else {
				imageView = (ImageView) convertView.getTag();
			}
			// The size is set on every call, including reused cells, so each cell matches the
			// activity's current image size.
			imageView.getLayoutParams().width = activity.imageWidth;
			imageView.getLayoutParams().height = activity.imageHeight;

			activity.imageLoader.loadImage(context, Logger.getImageUrl(context,
					path, activity.imageWidth, activity.imageHeight),
					imageView, activity.defaultImage, activity.imageWidth,
					activity.imageHeight, null, 0);
		}
		return convertView != null ? convertView : new View(context);
	}
}
