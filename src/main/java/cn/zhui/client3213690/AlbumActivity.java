/*
 * Sets up the album screen inside BaseActivity's content area: it sizes pictures from the screen
 * width and adds an AlbumView built with this activity. The picture list, gallery, index view and
 * adapter are only stored in private fields here, and the static set and get pairs below let other
 * classes set and read them on a given activity.
 */
package cn.zhui.client3213690;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumView;

/** The album: the pictures of extra "piclist" (String[]) one at a time, with "i/N" below. */
public class AlbumActivity extends BaseActivity {
    /** A picture's size in pixels: the screen's width, three quarters of it high. */
    public int imageWidth;
    public int imageHeight;
    private String[] picList;
    private Gallery gallery;
    private TextView indexView;
    private AlbumAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imageWidth = getResources().getDisplayMetrics().widthPixels;
        // Integer arithmetic with the multiply first: a 1080-pixel-wide screen gives 1080 * 3 / 4
        // = 810.
        imageHeight = imageWidth * 3 / 4;
        // slidingMenu is BaseActivity's content area, assigned during super.onCreate, so this line
        // must come after that call.
        slidingMenu.addView(new AlbumView(this, this), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Each static pair sets or returns one private field of the activity passed in.
     */
    public static void setPicList(AlbumActivity a, String[] value) {
        a.picList = value;
    }

    public static String[] getPicList(AlbumActivity a) {
        return a.picList;
    }

    public static void setGallery(AlbumActivity a, Gallery value) {
        a.gallery = value;
    }

    public static Gallery getGallery(AlbumActivity a) {
        return a.gallery;
    }

    public static void setIndexView(AlbumActivity a, TextView value) {
        a.indexView = value;
    }

    public static TextView getIndexView(AlbumActivity a) {
        return a.indexView;
    }

    public static void setAdapter(AlbumActivity a, AlbumAdapter value) {
        a.adapter = value;
    }

    public static AlbumAdapter getAdapter(AlbumActivity a) {
        return a.adapter;
    }
}
