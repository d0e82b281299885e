/*
 * Hands the outgoing state bundle to the map view obtained statically from CListMapView, so the
 * map saves its own state.
 */
package unnamed;

import android.os.Bundle;

import cn.zhui.client3213690.view.CListMapView;

public final class MapSaveStateListener implements OnSaveStateListener {
	public MapSaveStateListener(CListMapView view) {
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		CListMapView.getMapView().onSaveInstanceState(outState);
	}
}
