/*
 * Shows a locate button over a Google map and keeps a Play services location client connected for
 * as long as the activity lives. The client connects in onCreate and disconnects in onDestroy. The
 * button's clicks go to a separate listener, which reaches the map, the client, the button and the
 * locating flag through the static accessors.
 */
package cn.zhui.client3213690.view;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.zhui.client3213690.R;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;

import unnamed.MapLocateClickListener;

/** The Google map (extra "ActionItem"): its locate button moves it to the user's last fix. */
public class CListGMapView extends Activity {
    /**
     * Bound to the main looper, so work posted here from any thread runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /** The map; with Play services a map fragment's, which this screen would show behind the button. */
    private final GoogleMap map = new GoogleMap();
    private LocationClient locationClient;
    private ImageView locateButton;
    /**
     * Starts false and changes only through setLocating.
     */
    private boolean locating;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        locateButton = new ImageView(this);
        // The button starts with its "off" image.
        locateButton.setBackgroundResource(R.drawable.map_locate_off);
        locateButton.setOnClickListener(new MapLocateClickListener(this));
        // Bottom gravity pins the button to the lower edge of the frame.
        root.addView(locateButton, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        setContentView(root);
        locationClient = new LocationClient(this);
        // The connection starts here and onDestroy disconnects it, so each created screen pairs
        // one connect with one disconnect.
        locationClient.connect();
    }

    @Override
    protected void onDestroy() {
        locationClient.disconnect();
        super.onDestroy();
    }

    /** Whether GPS or the network may give a fix. */
    public static boolean isLocationEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // True when either provider is enabled; false only when both are off.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    public static GoogleMap getMap(CListGMapView v) {
        return v.map;
    }

    public static LocationClient getLocationClient(CListGMapView v) {
        return v.locationClient;
    }

    public static View getLocateButton(CListGMapView v) {
        return v.locateButton;
    }

    public static boolean isLocating(CListGMapView v) {
        return v.locating;
    }

    public static void setLocating(CListGMapView v, boolean value) {
        v.locating = value;
    }
}
