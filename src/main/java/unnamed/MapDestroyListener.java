/*
 * Destroy hook for the map screen. It stops the location client when one exists, then destroys the
 * map view, which it gets statically from CListMapView.
 */
package unnamed;

import cn.zhui.client3213690.view.CListMapView;

/**
 * @ClassName: MapDestroyListener
 * @Description: 界面destroy函数
 *
 */
public final class MapDestroyListener implements OnDestroyListener {
	private CListMapView view;
	public MapDestroyListener(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void onDestroy() {
		if (CListMapView.getLocationClient(view) != null) {
			CListMapView.getLocationClient(view).stop();
		}
		CListMapView.getMapView().destroy();
	}
}
