// Stand-in for Play services' old LocationClient, which needs Play services on a device: connect() connects at once; getLastLocation() is the platform's last known fix (GPS, else network).
package com.google.android.gms.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

public class LocationClient {
    private final Context context;
    private boolean connected;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void connect() {
        connected = true;
    }

    public void disconnect() {
        connected = false;
    }

    public boolean isConnected() {
        return connected;
    }

    /** null when not connected or no fix is known. */
    public Location getLastLocation() {
        Location fix = lastKnown(LocationManager.GPS_PROVIDER);
        return fix != null ? fix : lastKnown(LocationManager.NETWORK_PROVIDER);
    }

    private Location lastKnown(String provider) {
        try {
            return connected ? ((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).getLastKnownLocation(provider) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
