/*
 * List adapter for the detail page's image list. It takes the item list from the view once, at
 * construction. Each row shows a thumbnail and a description, and a tap opens the item through
 * ImageItemClickListener. Rows are reused through an ImageViewHolder kept in the row's tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.CommodityDetailPageView;

import java.util.ArrayList;

public final class ImageListAdapter extends BaseAdapter
{
	BaseActivity activity;
	private LayoutInflater inflater;
	private ArrayList items;
	
	public ImageListAdapter(CommodityDetailPageView view, BaseActivity activity)
	{
		this.activity = activity;
		// "layout_inflater" is the system service name for LayoutInflater.
		this.inflater = (LayoutInflater)this.activity.getSystemService("layout_inflater");
		this.items = CommodityDetailPageView.getImageItems(view);
	}
	
	@Override
	public final int getCount()
	{
		return this.items.size();
	}
	
	@Override
	public final Object getItem(int position)
	{
		// The list may be read again here after construction. Items are expected to be ImageItem,
		// and getView casts them to that type.
		return items.get(position);
	}
	
	@Override
	public final long getItemId(int position)
	{
		// Every row reports id 0, so ids cannot tell rows apart.
		return 0L;
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ImageItem target = (ImageItem)items.get(position);
		View rowView = convertView;
		// A null item leaves the supplied row as it is, without binding anything.
		if(target != null)
		{
			ImageViewHolder viewHolder;
			// A recycled row without a holder tag is inflated fresh, the same as when there is no
			// row at all.
			if (rowView == null || rowView.getTag() == null)
			{
				viewHolder = new ImageViewHolder(this, (byte) 0);
				rowView = inflater.inflate(R.layout.image_item, null);
				viewHolder.imageView = (ImageView) rowView.findViewById(R.id.imageview);
				viewHolder.textView = (TextView) rowView.findViewById(R.id.description);
				rowView.setTag(viewHolder);
			}
			else
			{
				viewHolder = (ImageViewHolder) rowView.getTag(); 
			}
			if (!target.imageUrl.equals(""))
			{
				// The thumbnail is square, 96 dp on each side converted to pixels. The same size
				// is used for the image URL and for the loader.
				int picSize = DensityUtils.dipToPx(activity, 96.0F);
				String url = Logger.getImageUrl(activity, target.imageUrl, picSize, picSize);
				activity.imageLoader.loadImage(activity, url, viewHolder.imageView, activity.defaultImage, picSize, picSize, null, 0);
			}
			else
			{
				// A recycled row drops the previous item's picture and its pending load.
				viewHolder.imageView.setTag(null);
				viewHolder.imageView.setImageDrawable(null);
			}
			if (!target.description.equals(""))
			{
				viewHolder.textView.setText(target.description);
			}
			else
			{
				// Clearing the text keeps a recycled row from showing the previous item's
				// description.
				viewHolder.textView.setText("");
			}
			// A new listener is set on every bind, so a recycled row always opens its current
			// item.
			rowView.setOnClickListener(new ImageItemClickListener(this, target));
		}
		return rowView;
	}
}
