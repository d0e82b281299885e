// Stand-in for the Baidu map SDK's MapView, which can't be had here: a FrameLayout holding its controller, overlays and child views, with readable lifecycle flags; draws no map.
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final MapController controller = new MapController();
    private final ArrayList<Overlay> overlays = new ArrayList<Overlay>();
    public boolean paused;
    public boolean destroyed;
    public boolean builtInZoomControls;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapController getController() {
        return controller;
    }

    public List<Overlay> getOverlays() {
        return overlays;
    }

    public void setBuiltInZoomControls(boolean on) {
        builtInZoomControls = on;
    }

    public void refresh() {
        invalidate();
    }

    /** A user's tap on the map at pt, offered to the overlays top first. */
    public boolean tap(GeoPoint pt) {
        for (int i = overlays.size() - 1; i >= 0; i--) {
            if (overlays.get(i).onTap(pt, this)) {
                return true;
            }
        }
        return false;
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }

    public void destroy() {
        destroyed = true;
    }

    public void onSaveInstanceState(Bundle state) {
        if (controller.getCenter() != null) {
            state.putIntArray("mapview.center", new int[] {controller.getCenter().getLatitudeE6(), controller.getCenter().getLongitudeE6()});
        }
        state.putInt("mapview.zoom", controller.getZoom());
    }

    public void onRestoreInstanceState(Bundle state) {
        int[] center = state == null ? null : state.getIntArray("mapview.center");
        if (center != null) {
            controller.setCenter(new GeoPoint(center[0], center[1]));
        }
        if (state != null && state.containsKey("mapview.zoom")) {
            controller.setZoom(state.getInt("mapview.zoom"));
        }
    }

    /** The point is kept, not used for layout: children sit at the top left. */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public GeoPoint point;
        public int alignment;

        public LayoutParams(int width, int height, GeoPoint point, int alignment) {
            super(width, height);
            this.point = point;
            this.alignment = alignment;
        }
    }
}
