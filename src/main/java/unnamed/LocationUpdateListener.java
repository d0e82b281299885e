/*
 * Feeds location fixes into the start-up content load. Each fix is stored on the activity and
 * published to ServerConfig.location. While no config is loaded, a fix or a disabled provider
 * starts the content-loading runnable on a new thread, unless a load is already running. Status
 * changes are only logged.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.zhui.client3213690.main;

public final class LocationUpdateListener implements LocationListener {
    private main activity;

    public LocationUpdateListener(main activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(Location location) {
        main.setLocation(activity, location);
        // The location is published as latitude then longitude, joined by a comma; a fix at 31.2,
        // 121.5 gives "31.2,121.5".
        ServerConfig.location = main.getLocation(activity).getLatitude() + "," + main.getLocation(activity).getLongitude();
        // Once a config exists, later fixes only update the stored location.
        if (main.getConfig(activity) == null) {
            Logger.log("locationManager.removeUpdates");
            // Only a fix from the network provider unregisters this listener. Fixes from other
            // providers leave it registered.
            if ("network".equals(location.getProvider())) {
                main.getLocationManager(activity).removeUpdates(this);
            }
            // The flag is set before the thread starts, so a second fix that arrives meanwhile
            // does not start another load.
            if (!main.isLoading(activity)) {
                Logger.log("loadContent 3");
                main.setLoading(activity, true);
                new Thread(main.getLoadContentRunnable(activity)).start();
            }
        }
    }

    @Override
    public final void onProviderDisabled(String provider) {
        // A disabled provider will deliver no fix, so the load starts without a location, under
        // the same config and loading guard.
        if (main.getConfig(activity) == null && !main.isLoading(activity)) {
            main.setLoading(activity, true);
            new Thread(main.getLoadContentRunnable(activity)).start();
        }
    }

    @Override
    public final void onProviderEnabled(String provider) {
    }

    @Override
    public final void onStatusChanged(String provider, int status, Bundle extras) {
        // OUT_OF_SERVICE, TEMPORARILY_UNAVAILABLE and AVAILABLE are only
        // logged.
        switch (status) {
            case LocationProvider.OUT_OF_SERVICE:
                // Each known status only logs a fixed message under the GPS tag; unknown statuses
                // are ignored.
                Logger.info("GPS", "当前GPS状态为服务区外状态");
                return;
            case LocationProvider.TEMPORARILY_UNAVAILABLE:
                Logger.info("GPS", "当前GPS状态为暂停服务状态");
                return;
            case LocationProvider.AVAILABLE:
                Logger.info("GPS", "当前GPS状态为可见状态");
                return;
            default:
                return;
        }
    }
}
