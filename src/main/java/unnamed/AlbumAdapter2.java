package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3213690.view.WeShopAlbumView;

/**
 * Shows every image entry except the last one.
 */
public final class AlbumAdapter2 extends BaseAdapter
{
  final WeShopAlbumView albumView;

  public AlbumAdapter2(WeShopAlbumView paramWeShopAlbumView)
  {
    this.albumView = paramWeShopAlbumView;
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return WeShopAlbumView.getImages(this.albumView).get(paramInt);
  }

  @Override
  public final int getCount()
  {
    // The last list entry is never shown, so the list must hold at least one entry. One entry
    // gives a count of 0.
    return -1 + WeShopAlbumView.getImages(this.albumView).size();
  }

  @Override
  public final long getItemId(int paramInt)
  {
    return paramInt;
  }

  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    AlbumImage localAlbumImage = (AlbumImage)WeShopAlbumView.getImages(this.albumView).get(paramInt);
    if (localAlbumImage != null)
    {
      ImageView localImageView;
      // Recycled rows keep their ImageView in the tag. A row without a tag is inflated again.
      if ((paramView == null) || (paramView.getTag() == null))
      {
        paramView = LayoutInflater.from(WeShopAlbumView.getActivity(this.albumView)).inflate(2130903213, null);
        localImageView = (ImageView)paramView.findViewById(2131361890);
        paramView.setTag(localImageView);
      }
      else
      {
        localImageView = (ImageView)paramView.getTag();
      }
      // Only type 1 entries load a picture from their url. Any other type keeps whatever image the
      // row already had.
      if (localAlbumImage.type == 1)
        WeShopAlbumView.getActivity(this.albumView).imageLoader.loadImage(WeShopAlbumView.getActivity(this.albumView), "" + localAlbumImage.url, localImageView, null, 0, 0, null, 5);
      // Tapping a shown image removes it from the list.
      paramView.setOnClickListener(new AlbumItemRemoveListener(this, paramInt));
    }
    return paramView;
  }
}
