package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/** An image list row's subviews (ImageListAdapter). */
final class ImageViewHolder {
	ImageView imageView;
	TextView textView;

	ImageViewHolder(ImageListAdapter adapter, byte unused) {
	}
}
