// Stand-in for the Baidu map SDK's Overlay, which can't be had here: a layer of a MapView; draws nothing.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.basestruct.GeoPoint;

public class Overlay {
    public boolean onTap(GeoPoint pt, MapView mapView) {
        return false;
    }
}
