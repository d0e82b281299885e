// Stand-in for the Baidu map SDK's MapController, which can't be had here: keeps the centre, zoom and click flag; animateTo moves at once.
package com.baidu.mapapi.map;

import android.os.Message;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class MapController {
    private GeoPoint center;
    private int zoom = 12;
    private boolean clickEnabled;

    public int setZoom(int zoom) {
        this.zoom = zoom;
        return zoom;
    }

    public void setCenter(GeoPoint center) {
        this.center = center;
    }

    public void enableClick(boolean enabled) {
        clickEnabled = enabled;
    }

    /** Sets the centre, then sends message (if any) to its handler as the end of the animation. */
    public void animateTo(GeoPoint point, Message message) {
        center = point;
        if (message != null) {
            message.sendToTarget();
        }
    }

    public GeoPoint getCenter() {
        return center;
    }

    public int getZoom() {
        return zoom;
    }

    public boolean isClickEnabled() {
        return clickEnabled;
    }
}
