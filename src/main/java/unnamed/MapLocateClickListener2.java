/*
 * Handles the locate button by posting a MapLocateToggleTask to the map view's handler, so the
 * locating state and button image change on that handler's thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.CListMapView;

/**
 * 点击按钮后,切换当前位置
 * @ClassName: MapLocateClickListener2
 *
 */
public final class MapLocateClickListener2 implements View.OnClickListener {
	/**需要处理的父组件
	 */
	final CListMapView view;

	/**构造函数
	 * @param view 需要处理的父组件
	 */
	public MapLocateClickListener2(CListMapView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		CListMapView.getHandler(view).post(new MapLocateToggleTask(this));
	}
}
