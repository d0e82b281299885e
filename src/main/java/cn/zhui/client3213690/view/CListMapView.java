/*
 * Loads page 1 of an action's list on a background thread and shows each entry that has
 * coordinates as a marker on a Baidu map, with a my-location overlay and a locate button. The map
 * view and its popup live in static fields, so each new instance replaces the map that getMapView
 * and getController return. The constructor registers four lifecycle listeners with the activity,
 * and these reach the map through this view. The marker overlay, location client and selection are
 * shared with helper classes through the static accessors.
 */
package cn.zhui.client3213690.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.LocationData;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationOverlay;
import com.baidu.mapapi.map.OverlayItem;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.ListResult;
import unnamed.Logger;
import unnamed.MapDestroyListener;
import unnamed.MapInitTask;
import unnamed.MapItem;
import unnamed.MapLocateClickListener2;
import unnamed.MapLocationListener;
import unnamed.MapPoiOverlay;
import unnamed.MapResumeListener;
import unnamed.MapSaveStateListener;

/**
 * A list's entries on the Baidu map (the action's request): a marker for each entry with
 * coordinates, and the locate button. One map at a time: the map and its popup are static.
 */
public class CListMapView extends RelativeLayout {
    /**
     * Static: only the map of the most recently constructed view is reachable.
     */
    private static MapView mapView;
    private static View popView;
    /** Message 1: the map has moved to a fix. */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                mapView.refresh();
            }
        }
    };
    private final BaseActivity activity;
    private final ArrayList<OverlayItem> overlayItems = new ArrayList<OverlayItem>();
    private final LocationClient locationClient;
    private final LocationData locationData = new LocationData();
    private final MyLocationOverlay locationOverlay;
    private final ImageView locateButton;
    private ListResult data;
    private MapPoiOverlay overlay;
    /**
     * -1 means no marker is selected; clearSelection restores this value.
     */
    private int selectedIndex = -1;
    private boolean locating;

    public CListMapView(BaseActivity baseActivity, final ActionItem item) {
        super(baseActivity);
        activity = baseActivity;
        mapView = new MapView(baseActivity);
        addView(mapView, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        locationOverlay = new MyLocationOverlay(mapView);
        mapView.getOverlays().add(locationOverlay);
        locationClient = new LocationClient(baseActivity);
        // The client's fixes go to the location listener, which is given this view.
        locationClient.registerLocationListener(new MapLocationListener(this));
        locateButton = new ImageView(baseActivity);
        locateButton.setBackgroundResource(R.drawable.map_locate_off);
        locateButton.setOnClickListener(new MapLocateClickListener2(this));
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The button sits at the bottom left of the map, 16 pixels in from the edges.
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.setMargins(16, 16, 16, 16);
        addView(locateButton, params);
        // Registered with the activity so that its lifecycle calls reach the map through these
        // listeners.
        baseActivity.lifecycleListeners.add(new MapResumeListener(this));
        baseActivity.lifecycleListeners.add(new CListMapPauseHelper(this));
        baseActivity.lifecycleListeners.add(new MapSaveStateListener(this));
        baseActivity.lifecycleListeners.add(new MapDestroyListener(this));
        new Thread(new Runnable() {
            @Override
            public void run() {
                ListResult result = null;
                try {
                    result = Logger.loadList(activity, item, "", 1, 0, "");
                } catch (Exception e) {
                    // Any failure is logged and leaves the result null, which show reports as a
                    // connection failure.
                    Logger.logError("CListMapView", item.sourceId, e);
                }
                final ListResult loaded = result;
                // show runs on the UI thread, because it changes the map and can show an error.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        show(loaded);
                    }
                });
            }
        }).start();
    }

    /**
     * The entries with coordinates become the markers, the map centred on the first; a map that
     * the activity was recreated with then gets its state back. A failure shows its message.
     */
    private void show(ListResult result) {
        if (result == null || !result.status.success) {
            // A null result shows the connect-failure text with no status; otherwise the status's
            // own message and the status are shown.
            ActionLauncher.showError(activity, result == null ? activity.getString(R.string.connect_fail_toast) : result.status.message, result == null ? null : result.status);
            return;
        }
        // Walking backwards lets remove(i) drop an entry without shifting the entries still to
        // check. With entries A, B, C where B has no longitude: i=2 keeps C, i=1 removes B and i=0
        // keeps A.
        for (int i = result.entries.size() - 1; i >= 0; i--) {
            MapItem place = result.entries.get(i).detail.mapItem;
            // An entry with an empty latitude or longitude is removed from the result itself, not
            // from a copy.
            if (place.latitude.equals("") || place.longitude.equals("")) {
                result.entries.remove(i);
            }
        }
        // data and the activity receive the filtered list, even when no entry is left.
        data = result;
        activity.onDataLoaded(result);
        if (!result.entries.isEmpty()) {
            // Runs synchronously on the UI thread, and only when at least one entry has
            // coordinates.
            new MapInitTask(this).run();
            // Saved state from an earlier instance of the activity is applied only after the
            // markers are set up, and never to an empty list.
            if (activity.savedState != null) {
                new CListMapRestoreHelper(this).restoreState(activity.savedState);
            }
        }
    }

    public static MapView getMapView() {
        return mapView;
    }

    public static View getPopView() {
        return popView;
    }

    public static void setPopView(View value) {
        popView = value;
    }

    public static Activity getActivity(CListMapView v) {
        return v.activity;
    }

    public static MapController getController(CListMapView v) {
        // Uses the static map, so the controller belongs to the most recently built view,
        // whichever instance is passed.
        return mapView.getController();
    }

    public static ListResult getData(CListMapView v) {
        return v.data;
    }

    public static MapPoiOverlay getOverlay(CListMapView v) {
        return v.overlay;
    }

    public static void setOverlay(CListMapView v, MapPoiOverlay value) {
        v.overlay = value;
    }

    public static ArrayList<OverlayItem> getOverlayItems(CListMapView v) {
        return v.overlayItems;
    }

    public static int getSelectedIndex(CListMapView v) {
        return v.selectedIndex;
    }

    public static void setSelectedIndex(CListMapView v, int value) {
        v.selectedIndex = value;
    }

    /** Drops the marker selection; false, for a tap on the map that no marker took. */
    public static boolean clearSelection(CListMapView v) {
        v.selectedIndex = -1;
        return false;
    }

    public static LocationClient getLocationClient(CListMapView v) {
        return v.locationClient;
    }

    /** The client locates by GPS as well, in Baidu's coordinates (those of the map). */
    public static void setLocationOption(CListMapView v) {
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("bd09ll");
        v.locationClient.setLocOption(option);
    }

    public static LocationData getLocationData(CListMapView v) {
        return v.locationData;
    }

    public static MyLocationOverlay getLocationOverlay(CListMapView v) {
        return v.locationOverlay;
    }

    public static Handler getHandler(CListMapView v) {
        return v.handler;
    }

    public static boolean isLocating(CListMapView v) {
        return v.locating;
    }

    public static void setLocating(CListMapView v, boolean value) {
        v.locating = value;
    }

    public static View getLocateButton(CListMapView v) {
        return v.locateButton;
    }
}
