/*
 * Marker overlay for the map's entries that also drives the shared popup. A first tap on a marker
 * moves the popup to it, shows the entry's title and records the index as selected. A second tap
 * on the selected marker opens that entry's default action. Any tap on the map hides the popup.
 */
package unnamed;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3213690.MapCardActivity;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.CListMapView;

import com.baidu.mapapi.map.ItemizedOverlay;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;

public final class MapPoiOverlay extends ItemizedOverlay {
	private GeoPoint[] points;
	private ArrayList items;
	private TextView title;
	private CListMapView view;

	public MapPoiOverlay(CListMapView view, Drawable marker, ArrayList items, MapView mapView) {
		super(marker, mapView);
		this.view = view;
		this.items = items;
		points = new GeoPoint[items.size()];
		for (int i = 0; i < points.length; i++) {
			// An entry with an empty latitude or longitude gets no overlay item and leaves a null
			// slot in points.
			if (((ActionEntry) items.get(i)).detail.mapItem.latitude.equals("")
					|| ((ActionEntry) items.get(i)).detail.mapItem.longitude.equals("")) {
				continue;
			}
			points[i] = new GeoPoint((int) (Double.parseDouble(((ActionEntry) items.get(i)).detail.mapItem.latitude) * 1E6),
					(int) (Double.parseDouble(((ActionEntry) items.get(i)).detail.mapItem.longitude) * 1E6));
			OverlayItem overlayItem = new OverlayItem(points[i], "", "");
			CListMapView.getOverlayItems(view).add(overlayItem);
		}
	}

	@Override
	protected final boolean onTap(int index) {
		if (CListMapView.getSelectedIndex(view) == index) {
			ActionEntry actionEntry = (ActionEntry) items.get(CListMapView.getSelectedIndex(view));
			// With no actions nothing opens and the selection stays, so later taps on this marker
			// land here again.
			if (actionEntry.actions != null && actionEntry.actions.size() > 0) {
				// The first action is the fallback, replaced by the first action flagged
				// isDefault.
				ActionItem item = (ActionItem) actionEntry.actions.get(0);
				for (int i = 0; i < actionEntry.actions.size(); i++) {
					if (((ActionItem) actionEntry.actions.get(i)).isDefault) {
						item = (ActionItem) actionEntry.actions.get(i);
						break;
					}
				}

				if (item != null) {
					// Resetting to -1 means the next tap on this marker reselects it and shows the
					// popup instead of reopening the action.
					CListMapView.setSelectedIndex(view, -1);
					// Type 16 opens MapCardActivity with the entry's map item in the bundle, and
					// any other type goes through ActionLauncher.
					if (item.actionType == 16) {
						Intent mapIntent = new Intent(CListMapView.getActivity(view), MapCardActivity.class);
						mapIntent.putExtra("isExtends", true);
						mapIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						Bundle bundle = new Bundle();
						bundle.putSerializable("mapitem", actionEntry.detail.mapItem);
						mapIntent.putExtras(bundle);
						CListMapView.getActivity(view).startActivity(mapIntent);
					} else {
						ActionLauncher.launch(CListMapView.getActivity(view), item, null);
					}
				}

				return true;
			}
		} else {
			OverlayItem item = CListMapView.getOverlayItems(view).get(index);
			GeoPoint point = item.getPoint();
			// Anchors the popup at the tapped marker's point.
			CListMapView.getMapView().updateViewLayout(CListMapView.getPopView(), new MapView.LayoutParams(MapView.LayoutParams.WRAP_CONTENT,
					MapView.LayoutParams.WRAP_CONTENT, point, 1));
			CListMapView.getPopView().setVisibility(View.VISIBLE);

			title = (TextView) CListMapView.getPopView().findViewById(R.id.pop_title);
			title.setText(((ActionEntry) items.get(index)).detail.mapItem.title);
			CListMapView.setSelectedIndex(view, index);
		}
		return true;
	}

	@Override
	public final boolean onTap(GeoPoint pt, MapView mapView) {
		CListMapView.getPopView().setVisibility(View.GONE);
		// The popup is hidden on every map tap, and clearSelection runs only when the base overlay
		// did not handle the tap.
		return super.onTap(pt, mapView) || CListMapView.clearSelection(view);
	}
}
