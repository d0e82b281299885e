/*
 * Forwards the activity's resume event to the map view obtained statically from CListMapView.
 */
package unnamed;

import cn.zhui.client3213690.view.CListMapView;

public final class MapResumeListener implements OnResumeListener {
	public MapResumeListener(CListMapView view) {
	}
	@Override
	public final void onResume() {
		CListMapView.getMapView().onResume();
	}
}
