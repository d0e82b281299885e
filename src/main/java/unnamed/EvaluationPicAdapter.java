/*
 * Lists the review's chosen pictures as 64dp square cells, where the final list entry is not drawn
 * as a picture but as an add button wired to EvaluationSubmitListener. Each picture is decoded
 * from its file path at reduced size and drawn half transparent until its upload progress reaches
 * 100.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3213690.view.WeShopEvaluationView;

import java.util.ArrayList;

/** The review's pictures (faded until uploaded); the selection's hidden last entry is the cell that adds more. */
public final class EvaluationPicAdapter extends BaseAdapter {
	private final WeShopEvaluationView view;
	private final ArrayList<AlbumImage> pics;

	public EvaluationPicAdapter(WeShopEvaluationView view, ArrayList<AlbumImage> pics) {
		this.view = view;
		this.pics = pics;
	}

	public final AlbumImage getPic(int position) {
		return this.pics.get(position);
	}

	@Override
	public final int getCount() {
		return this.pics.size();
	}

	@Override
	public final Object getItem(int position) {
		// The final entry is the add cell, so it reports no item.
		return position < this.pics.size() - 1 ? this.pics.get(position) : null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView image = new ImageView(parent.getContext());
		// 64dp in pixels, e.g. a density of 2.0 gives 128.
		int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
		image.setLayoutParams(new AbsListView.LayoutParams(size, size));
		image.setScaleType(ImageView.ScaleType.CENTER_CROP);
		if (position == this.pics.size() - 1) {
			image.setImageResource(android.R.drawable.ic_input_add);
			image.setOnClickListener(new EvaluationSubmitListener(this.view));
			return image;
		}
		BitmapFactory.Options options = new BitmapFactory.Options();
		// Decodes at one eighth of the width and height, so a 4000x3000 photo becomes 500x375.
		options.inSampleSize = 8;
		Bitmap bitmap = BitmapFactory.decodeFile(getPic(position).url, options);
		// A file that cannot be decoded falls back to the activity's default image.
		image.setImageBitmap(bitmap != null ? bitmap : WeShopEvaluationView.getActivity(this.view).defaultImage);
		image.setAlpha(getPic(position).uploadProgress == 100 ? 1f : 0.5f);
		return image;
	}
}
