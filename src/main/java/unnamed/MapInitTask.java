/*
 * Sets up the map after data loads by centring on the first entry at zoom 14 and adding a
 * MapPoiOverlay marker for each entry with coordinates. It also attaches a hidden popup view that
 * the overlay later moves and shows when a marker is tapped.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import cn.zhui.client3213690.view.CListMapView;

import com.baidu.mapapi.map.MapView;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * @ClassName: MapInitTask
 * @Description: 地图初始化的线程
 *
 */
public final class MapInitTask implements Runnable {
	private CListMapView view;
	public MapInitTask(CListMapView view) {
		super();
		this.view = view;
	}
	@Override
	public final void run() {
		// Degrees are scaled by 1E6 to GeoPoint's integer microdegrees, e.g. 39.915 becomes
		// 39915000. This needs at least one entry, and the first must have parseable coordinates.
		GeoPoint point = new GeoPoint(
				(int) (Double.parseDouble(CListMapView.getData(view).entries.get(0).detail.mapItem.latitude) * 1E6),
				(int) (Double.parseDouble(CListMapView.getData(view).entries.get(0).detail.mapItem.longitude) * 1E6));

		CListMapView.getController(view).setZoom(14);
		CListMapView.getController(view).setCenter(point);
		CListMapView.getController(view).enableClick(true);
		CListMapView.getMapView().setBuiltInZoomControls(true);

		Drawable marker = view.getResources().getDrawable(R.drawable.map_marker);
		// The marker must have bounds before the overlay can draw it, so they are set to its
		// intrinsic size.
		marker.setBounds(0, 0, marker.getIntrinsicWidth(), marker.getIntrinsicHeight());
		CListMapView.setOverlay(view, new MapPoiOverlay(view, marker, CListMapView.getData(view).entries, CListMapView.getMapView()));
		CListMapView.getMapView().getOverlays().add(CListMapView.getOverlay(view));
		// The overlay's constructor filled the shared overlay item list, so it is added only after
		// the overlay exists.
		CListMapView.getOverlay(view).addItem(CListMapView.getOverlayItems(view));

		CListMapView.getMapView().refresh();

		View popContainer = CListMapView.getActivity(view).getLayoutInflater().inflate(R.layout.map_pop, null);
		CListMapView.setPopView(popContainer);

		MapView.LayoutParams geoLP = new MapView.LayoutParams(
				MapView.LayoutParams.WRAP_CONTENT, MapView.LayoutParams.WRAP_CONTENT, null,
				0);
		CListMapView.getMapView().addView(CListMapView.getPopView(), geoLP);
		// The popup stays hidden until MapPoiOverlay positions it over a tapped marker.
		CListMapView.getPopView().setVisibility(View.GONE);
	}
}
