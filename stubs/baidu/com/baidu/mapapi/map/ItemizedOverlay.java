// Stand-in for the Baidu map SDK's ItemizedOverlay, which can't be had here: keeps its markers; tap(i), or a map tap at a marker's exact point, calls onTap(i).
package com.baidu.mapapi.map;

import android.graphics.drawable.Drawable;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class ItemizedOverlay<T extends OverlayItem> extends Overlay {
    private final ArrayList<T> items = new ArrayList<T>();

    public ItemizedOverlay(Drawable marker, MapView mapView) {
    }

    public void addItem(List<T> list) {
        items.addAll(list);
    }

    public ArrayList<T> getAllItem() {
        return items;
    }

    /** A user's tap on marker index. */
    public boolean tap(int index) {
        return onTap(index);
    }

    protected boolean onTap(int index) {
        return false;
    }

    @Override
    public boolean onTap(GeoPoint pt, MapView mapView) {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getPoint().equals(pt)) {
                return onTap(i);
            }
        }
        return false;
    }
}
