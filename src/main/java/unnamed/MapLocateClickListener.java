/*
 * On click, posts a MapLocateRunnable to the map view's handler so the locate toggle runs there.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.CListGMapView;

public final class MapLocateClickListener implements View.OnClickListener {

    final CListGMapView view;

	public MapLocateClickListener(CListGMapView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		view.handler.post(new MapLocateRunnable(this));
	}

}
