/*
 * A photo picker that keeps two lists. images holds the chosen entries in order: those from the
 * incoming "SelectedPics" extra, then any camera shots, always ending in a type-0 placeholder.
 * selection holds every device image path, newest first, flagged when already chosen.
 * AlbumViewHolder fills and handles clicks on the device grid, and AlbumAdapter2 fills the chosen
 * grid; showCount refreshes both and the count text. The view registers in the host's
 * resultListeners so camera results reach onActivityResult. Done returns a copy of images with
 * result 50000 and finishes the host.
 */
package cn.zhui.client3213690.view;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AlbumAdapter2;
import unnamed.AlbumImage;
import unnamed.AlbumViewHolder;

/** The photo picker (action 200007): up to 9 of the device's photos or camera shots, handed back on Done as SelectedPics (result 50000). */
public class WeShopAlbumView extends LinearLayout implements ActivityResultListener, View.OnClickListener {
    private final BaseActivity activity;
    /**
     * Chosen entries in order; the last entry is always the type-0 placeholder, so new entries go
     * in at size() - 1.
     */
    private final ArrayList<AlbumImage> images = new ArrayList<AlbumImage>();
    /**
     * Its two lists run in parallel: index i of selectedIds and selectedFlags describe the same
     * photo.
     */
    private final Selection selection = new Selection();
    private final AlbumViewHolder adapter;
    private final AlbumAdapter2 imageAdapter;
    private final TextView countText;
    /**
     * Moves 16 pixels sideways; the constructor makes it last 500 ms with a CycleInterpolator of
     * 4, so it swings back and forth four times.
     */
    private final Animation shakeAnimation = new TranslateAnimation(0, 16, 0, 0);
    /**
     * The last value taken from imageAdapter.getCount, also writable through setCount.
     */
    private int count;
    /**
     * Set through setCameraPath before the camera opens; while it is null, onActivityResult
     * ignores every result.
     */
    private String cameraPath;

    /** The device's photos (selectedIds, their paths) and whether each is chosen. */
    public static class Selection {
        public final ArrayList<String> selectedIds = new ArrayList<String>();
        public final ArrayList<Boolean> selectedFlags = new ArrayList<Boolean>();
    }

    public WeShopAlbumView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        setOrientation(VERTICAL);
        inflate(activity, R.layout.picker_view, this);
        // lets CameraCaptureListener hand the camera a file:// address
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // Null when the caller passed no selection, which leaves images empty.
        ArrayList<AlbumImage> chosen = activity.getIntent().getParcelableArrayListExtra("SelectedPics");
        if (chosen != null) {
            images.addAll(chosen);
        }
        // the hidden last entry (a review's selection comes with its own)
        if (images.isEmpty() || images.get(images.size() - 1).type != 0) {
            // For example, an extra of two type-1 photos gains a third entry here, while one
            // already ending in a type-0 entry is left as is, so a returning list gets no second
            // placeholder at its end.
            images.add(new AlbumImage(0, ""));
        }
        // Only the file path column is read, newest first; the query may return null, which the
        // loop and close below allow for.
        Cursor cursor = activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[] {MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        while (cursor != null && cursor.moveToNext()) {
            boolean found = false;
            // A linear scan of every chosen entry for each device photo, so cost grows as rows
            // times chosen entries.
            for (AlbumImage image : images) {
                found |= cursor.getString(0).equals(image.url);
            }
            // Appended together so both lists keep the same length and order as the query.
            selection.selectedIds.add(cursor.getString(0));
            selection.selectedFlags.add(found);
        }
        if (cursor != null) {
            cursor.close();
        }
        countText = findViewById(R.id.picker_count);
        shakeAnimation.setDuration(500);
        shakeAnimation.setInterpolator(new CycleInterpolator(4));
        adapter = new AlbumViewHolder(this);
        GridView grid = findViewById(R.id.picker_grid);
        grid.setAdapter(adapter);
        // The same adapter object both supplies the cells and handles their clicks.
        grid.setOnItemClickListener(adapter);
        imageAdapter = new AlbumAdapter2(this);
        ((GridView) findViewById(R.id.picker_chosen)).setAdapter(imageAdapter);
        findViewById(R.id.picker_done).setOnClickListener(this);
        // Lets the host forward activity results, such as the camera's, to onActivityResult.
        activity.resultListeners.add(this);
        // Sets the first count and fills both grids with the lists built above.
        showCount();
    }

    /** Shows the count chosen ("n/9") and both grids anew. */
    public void showCount() {
        count = imageAdapter.getCount();
        // For example, an adapter count of 3 shows "3/9".
        countText.setText(count + "/9");
        imageAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    /** Done: the chosen photos, and the hidden last entry, go back to the screen that asked (result 50000). */
    @Override
    public void onClick(View v) {
        // A new list copied from images, placeholder included, goes into the result.
        activity.setResult(50000, new Intent().putParcelableArrayListExtra("SelectedPics", new ArrayList<AlbumImage>(images)));
        activity.finish();
    }

    /** The camera's shot (request 50001) is kept under its own name and joins the chosen photos. */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The size check allows 9 real entries plus the placeholder: with 9 photos images.size()
        // is 10, so a further shot is ignored.
        if (requestCode == 50001 && resultCode == Activity.RESULT_OK && cameraPath != null && images.size() < 10) {
            File shot = new File(cameraPath);
            // The new name, built from the current time in milliseconds, stays in the shot's own
            // directory.
            File kept = new File(shot.getParentFile(), "camera_" + System.currentTimeMillis() + ".jpg");
            // If the rename fails the original path is kept; inserting at size() - 1 keeps the
            // placeholder last.
            images.add(images.size() - 1, new AlbumImage(1, shot.renameTo(kept) ? kept.getPath() : cameraPath));
            showCount();
        }
    }

    public static BaseActivity getActivity(WeShopAlbumView v) {
        return v.activity;
    }

    public static ArrayList<AlbumImage> getImages(WeShopAlbumView v) {
        return v.images;
    }

    public static Selection getSelection(WeShopAlbumView v) {
        return v.selection;
    }

    public static BaseAdapter getAdapter(WeShopAlbumView v) {
        return v.adapter;
    }

    public static AlbumAdapter2 getImageAdapter(WeShopAlbumView v) {
        return v.imageAdapter;
    }

    public static void setCount(WeShopAlbumView v, int count) {
        v.count = count;
    }

    public static TextView getCountText(WeShopAlbumView v) {
        return v.countText;
    }

    public static void setCameraPath(WeShopAlbumView v, String path) {
        v.cameraPath = path;
    }

    public static String getCameraPath(WeShopAlbumView v) {
        return v.cameraPath;
    }

    /**
     * The shake animation is meant for the count text, the same view getCountText returns.
     */
    public static View getShakeTarget(WeShopAlbumView v) {
        return v.countText;
    }

    public static Animation getShakeAnimation(WeShopAlbumView v) {
        return v.shakeAnimation;
    }
}
