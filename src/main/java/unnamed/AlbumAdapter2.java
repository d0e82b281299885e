/*
 * Grid adapter over the album view's image list. It inflates picker tiles, loads pictures for
 * entries of type 1, and gives each tile an AlbumItemRemoveListener bound to its position. The
 * list is read from WeShopAlbumView on every call, so changes made there show after
 * notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3213690.view.WeShopAlbumView;

public final class AlbumAdapter2 extends BaseAdapter
{
  /**
   * Package-private so AlbumItemRemoveListener can reach the same album view through the adapter.
   */
  final WeShopAlbumView albumView;

  public AlbumAdapter2(WeShopAlbumView albumView)
  {
    this.albumView = albumView;
  }

  @Override
  public final Object getItem(int position)
  {
    return WeShopAlbumView.getImages(this.albumView).get(position);
  }

  @Override
  public final int getCount()
  {
    // One less than the list size, so the last list entry never gets a tile: with 4 entries,
    // getCount is 3 and positions 0 to 2 are shown.
    return -1 + WeShopAlbumView.getImages(this.albumView).size();
  }

  @Override
  public final long getItemId(int position)
  {
    return position;
  }

  @Override
  public final View getView(int position, View convertView, ViewGroup parent)
  {
    AlbumImage image = WeShopAlbumView.getImages(this.albumView).get(position);
    if (image != null)
    {
      ImageView imageView;
      // A recycled view without a tag is inflated anew; the tag holds the tile's ImageView so
      // later binds skip findViewById.
      if ((convertView == null) || (convertView.getTag() == null))
      {
        convertView = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(R.layout.picker_tile, null);
        imageView = (ImageView)convertView.findViewById(R.id.picker_tile_image);
        convertView.setTag(imageView);
      }
      else
      {
        imageView = (ImageView)convertView.getTag();
      }
      if (image.type == 1)
        WeShopAlbumView.getActivity(this.albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(this.albumView), "" + image.url, imageView, null, 0, 0, null, 5);
      convertView.setOnClickListener(new AlbumItemRemoveListener(this, position));
    }
    return convertView;
  }
}
