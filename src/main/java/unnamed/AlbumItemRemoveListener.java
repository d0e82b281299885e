/*
 * Click handler for one album tile: it removes that list entry, and for type 1 entries it first
 * clears the matching selection flags. It then updates the stored count, the "n/9" label and both
 * adapters.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopAlbumView;

final class AlbumItemRemoveListener
  implements View.OnClickListener
{
  private AlbumAdapter2 adapter;
  private int position;

  AlbumItemRemoveListener(AlbumAdapter2 adapter, int position)
  {
    this.adapter = adapter;
    this.position = position;
  }

  @Override
  public final void onClick(View v)
  {
    AlbumImage image = WeShopAlbumView.getImages(adapter.albumView).get(position);
    if (image.type == 1)
    {
      // unmark the removed image in the selection list
      for (int i = 0; i < WeShopAlbumView.getSelection(adapter.albumView).selectedIds.size(); i++)
      {
        if (("" + WeShopAlbumView.getSelection(adapter.albumView).selectedIds.get(i)).equals(WeShopAlbumView.getImages(adapter.albumView).get(position).url))
          WeShopAlbumView.getSelection(adapter.albumView).selectedFlags.set(i, false);
      }
      WeShopAlbumView.getAdapter(adapter.albumView).notifyDataSetChanged();
    }
    // Removal must come after the selection loop, which reads the url at this position; after
    // removal the same index holds the next entry. With 4 entries, removing index 1 leaves 3 and
    // the label reads "2/9".
    WeShopAlbumView.getImages(adapter.albumView).remove(position);
    WeShopAlbumView.setCount(adapter.albumView, adapter.getCount());
    WeShopAlbumView.getCountText(adapter.albumView).setText(adapter.getCount() + "/9");
    WeShopAlbumView.getImageAdapter(adapter.albumView).notifyDataSetChanged();
  }
}
