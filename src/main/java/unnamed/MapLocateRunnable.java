/*
 * Toggles the my-location mode of a CListGMapView's map. Turning it off hides the location layer
 * and compass and shows the off button image. Turning it on does the reverse, then opens the
 * system location settings if location is disabled, or otherwise moves the camera to the client's
 * last known position. The locating flag on the view records the current state and decides what
 * the next toggle does.
 */
package unnamed;

import android.content.Intent;
import android.provider.Settings;

import cn.zhui.client3213690.view.CListGMapView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.model.LatLng;

final class MapLocateRunnable implements Runnable {
    private MapLocateClickListener owner;

    MapLocateRunnable(MapLocateClickListener mapLocateClickListener) {
        this.owner = mapLocateClickListener;
    }

    @Override
    public final void run() {
        if (CListGMapView.isLocating(owner.view)) {
            CListGMapView.getMap(owner.view).setMyLocationEnabled(false);
            CListGMapView.getLocateButton(owner.view).setBackgroundResource(R.drawable.map_locate_off);
            CListGMapView.getMap(owner.view).getUiSettings().setCompassEnabled(false);
            CListGMapView.setLocating(owner.view, false);
        } else {
            CListGMapView.getMap(owner.view).setMyLocationEnabled(true);
            CListGMapView.getLocateButton(owner.view).setBackgroundResource(R.drawable.map_locate_on);
            CListGMapView.getMap(owner.view).getUiSettings().setCompassEnabled(true);
            CListGMapView.setLocating(owner.view, true);

            // The mode is switched on even when the settings screen must be opened, so the next
            // click turns it off.
            if (CListGMapView.isLocationEnabled(owner.view) == false) {
                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                owner.view.startActivity(intent);
            } else {
                // Each check guards the next: a missing client, a disconnected client or no known
                // fix leaves the camera where it is. Otherwise the camera animates to that
                // position at zoom level 14.
                if (CListGMapView.getLocationClient(owner.view) != null && CListGMapView.getLocationClient(owner.view).isConnected()
                        && CListGMapView.getLocationClient(owner.view).getLastLocation() != null)
                    CListGMapView.getMap(owner.view).animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(CListGMapView.getLocationClient(owner.view).getLastLocation().getLatitude(), CListGMapView.getLocationClient(owner.view).getLastLocation().getLongitude()), 14));
            }
        }
    }
}
