/*
 * Receives fixes from the location client and copies latitude, longitude, radius as accuracy, and
 * direction into the view's location data. It then gives that data to the location overlay and
 * refreshes the map. Finally it animates the map to the fix, passing message 1 from the view's
 * handler.
 */
package unnamed;

import cn.zhui.client3213690.view.CListMapView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.platform.comapi.basestruct.GeoPoint;

/**
 * 定位变化的通知,需要实际的旋转和移动位置
 * @ClassName: MapLocationListener
 *
 */
public final class MapLocationListener implements BDLocationListener {
	private CListMapView view;
	public MapLocationListener(CListMapView view) {
		this.view = view;
	}
	@Override
	public final void onReceiveLocation(BDLocation location) {
		// A null location is ignored, so the overlay keeps its last fix.
		if (location != null) {
			CListMapView.getLocationData(view).latitude = location.getLatitude();
			CListMapView.getLocationData(view).longitude = location.getLongitude();
			CListMapView.getLocationData(view).accuracy = location.getRadius();
			CListMapView.getLocationData(view).direction = location.getDerect();

			CListMapView.getLocationOverlay(view).setData(CListMapView.getLocationData(view));
			CListMapView.getMapView().refresh();
			// 移动到当前位置,结束后发送消息
			CListMapView.getController(view).animateTo(
					new GeoPoint((int) (CListMapView.getLocationData(view).latitude * 1e6),
							(int) (CListMapView.getLocationData(view).longitude * 1e6)),
					CListMapView.getHandler(view).obtainMessage(1));
		}
	}

	@Override
	public final void onReceivePoi(BDLocation poiLocation) {
		// 不处理poi信息
	}
}
