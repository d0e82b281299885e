/*
 * Adapter and tap handler for the picker's grid. Position 0 is the camera tile. Position n shows
 * the path selectedIds[n-1], decoded at reduced size and tinted blue when selectedFlags[n-1] is
 * set. A tap toggles that path in the album view's images list. That list keeps a trailing type-0
 * entry, so new photos go in before it and searches skip it. showCount then refreshes the counter.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopAlbumView;

import java.util.ArrayList;

/** The picker's selection grid: the camera tile, then the device's photos (framed when chosen); a tap chooses or unchooses one. */
public final class AlbumViewHolder extends BaseAdapter implements AdapterView.OnItemClickListener {
    final WeShopAlbumView albumView;

    public AlbumViewHolder(WeShopAlbumView albumView) {
        this.albumView = albumView;
    }

    @Override
    public int getCount() {
        // The extra one is the camera tile, which shifts every photo's index by one.
        return 1 + WeShopAlbumView.getSelection(albumView).selectedIds.size();
    }

    @Override
    public Object getItem(int position) {
        return position == 0 ? null : WeShopAlbumView.getSelection(albumView).selectedIds.get(position - 1);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(WeShopAlbumView.getActivity(albumView)).inflate(R.layout.picker_tile, null);
        }
        ImageView image = view.findViewById(R.id.picker_tile_image);
        // Opaque blue marks a chosen photo; 0 leaves the camera tile and unchosen photos
        // transparent.
        view.setBackgroundColor(position > 0 && WeShopAlbumView.getSelection(albumView).selectedFlags.get(position - 1) ? 0xFF3399FF : 0);
        if (position == 0) {
            image.setImageResource(R.drawable.picker_camera);
        } else {
            BitmapFactory.Options options = new BitmapFactory.Options();
            // Each side is decoded at 1/8, e.g. a 4000×3000 photo becomes 500×375, which keeps
            // grid thumbnails small in memory.
            options.inSampleSize = 8;
            image.setImageBitmap(BitmapFactory.decodeFile((String) getItem(position), options));
        }
        return view;
    }

    /** The camera tile takes a photo; a photo joins the chosen ones (a 10th shakes the counter instead) or leaves them. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (position == 0) {
            new CameraCaptureListener(this).onClick(view);
            return;
        }
        WeShopAlbumView.Selection selection = WeShopAlbumView.getSelection(albumView);
        ArrayList<AlbumImage> images = WeShopAlbumView.getImages(albumView);
        String path = selection.selectedIds.get(position - 1);
        if (selection.selectedFlags.get(position - 1)) {
            selection.selectedFlags.set(position - 1, false);
            // Starts at size-2 to skip the trailing placeholder. It walks backwards so a removal
            // does not shift entries still to be checked, and it removes every entry with this
            // path.
            for (int i = images.size() - 2; i >= 0; i--) {
                if (path.equals(images.get(i).url)) {
                    images.remove(i);
                }
            }
        } else if (images.size() < 10) {
            selection.selectedFlags.set(position - 1, true);
            // Inserting at size-1 keeps the type-0 placeholder last.
            images.add(images.size() - 1, new AlbumImage(1, path));
        } else {
            // Nothing changed, so returning here skips the counter refresh.
            WeShopAlbumView.getShakeTarget(albumView).startAnimation(WeShopAlbumView.getShakeAnimation(albumView));
            return;
        }
        albumView.showCount();
    }
}
