/*
 * Reads the place from the "mapitem" extra and adds a MapCardHeaderView, full width and wrapping
 * its content, to the inherited sliding menu. The card's views are not created here; they are
 * stored through the static setters. loadCard posts MapCardLoadTask to the UI thread. The getters
 * expose the views together with the map size and the inherited placeholder image.
 */
package cn.zhui.client3213690;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.MapCardHeaderView;
import unnamed.MapCardLoadTask;
import unnamed.MapItem;

/** A place's card (extra "mapitem"): its map image, title, address, detail, and its phone, which dials. */
public class MapCardActivity extends BaseActivity {
    public ImageView mapImageView;
    /**
     * This stays null if the intent has no "mapitem" extra.
     */
    private MapItem cardInfo;
    private TextView titleView;
    private TextView addressView;
    private TextView detailView;
    private TextView phoneView;
    private RelativeLayout phoneLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cardInfo = (MapItem) getIntent().getSerializableExtra("mapitem");
        slidingMenu.addView(new MapCardHeaderView(this, this), new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public static void loadCard(MapCardActivity a) {
        // runOnUiThread runs the task at once when already on the UI thread and otherwise posts
        // it, so this can be called from a worker thread.
        a.runOnUiThread(new MapCardLoadTask(a));
    }

    public static MapItem getCardInfo(MapCardActivity a) {
        return a.cardInfo;
    }

    /** The map image: the screen's width, half of it high. */
    public static int getMapWidth(MapCardActivity a) {
        // This is the width in pixels of the current display, e.g. 1080.
        return a.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getMapHeight(MapCardActivity a) {
        // Integer division applies: 1080 gives 540, and an odd 721 gives 360.
        return getMapWidth(a) / 2;
    }

    public static Bitmap getPlaceholder(MapCardActivity a) {
        return a.defaultImage;
    }

    /**
     * The view fields stay null until these setters run, so their getters return null before then.
     */
    public static void setImageView(MapCardActivity a, ImageView value) {
        a.mapImageView = value;
    }

    public static void setTitleView(MapCardActivity a, TextView value) {
        a.titleView = value;
    }

    public static TextView getTitleView(MapCardActivity a) {
        return a.titleView;
    }

    public static void setAddressView(MapCardActivity a, TextView value) {
        a.addressView = value;
    }

    public static TextView getAddressView(MapCardActivity a) {
        return a.addressView;
    }

    public static void setDetailView(MapCardActivity a, TextView value) {
        a.detailView = value;
    }

    public static TextView getDetailView(MapCardActivity a) {
        return a.detailView;
    }

    public static void setPhoneView(MapCardActivity a, TextView value) {
        a.phoneView = value;
    }

    public static TextView getPhoneView(MapCardActivity a) {
        return a.phoneView;
    }

    public static void setPhoneLayout(MapCardActivity a, RelativeLayout value) {
        a.phoneLayout = value;
    }

    public static RelativeLayout getPhoneLayout(MapCardActivity a) {
        return a.phoneLayout;
    }
}
