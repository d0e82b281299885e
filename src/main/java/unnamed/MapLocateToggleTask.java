/*
 * Flips the map view's locating flag and applies the new state. On, it starts the client if
 * needed, sets location options, requests a fix, enables the compass and shows the on image. Off,
 * it stops a running client, disables the compass and shows the off image.
 */
package unnamed;

import cn.zhui.client3213690.view.CListMapView;

/**
 * 切换定位状态及按钮图像
 * @ClassName: MapLocateToggleTask
 *
 */
final class MapLocateToggleTask implements Runnable {
	private MapLocateClickListener2 listener;
	MapLocateToggleTask(MapLocateClickListener2 listener) {
		this.listener = listener;
	}
	@Override
	public final void run() {
		CListMapView.setLocating(listener.view, !CListMapView.isLocating(listener.view));

		if (CListMapView.isLocating(listener.view)) {
			// The isStarted checks avoid starting or stopping a client that is already in that
			// state.
			if (!CListMapView.getLocationClient(listener.view).isStarted()) {
				CListMapView.getLocationClient(listener.view).start();
			}
			CListMapView.setLocationOption(listener.view);
			CListMapView.getLocationClient(listener.view).requestLocation();
			CListMapView.getLocationOverlay(listener.view).enableCompass();
			CListMapView.getLocateButton(listener.view).setBackgroundResource(R.drawable.map_locate_on);
		} else {
			if (CListMapView.getLocationClient(listener.view).isStarted()) {
				CListMapView.getLocationClient(listener.view).stop();
			}
			CListMapView.getLocationOverlay(listener.view).disableCompass();
			CListMapView.getLocateButton(listener.view).setBackgroundResource(R.drawable.map_locate_off);
		}
	}
}
