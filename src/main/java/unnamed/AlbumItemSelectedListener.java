/*
 * Handles gallery selection changes. It lets the sliding menu take touches only while the first
 * image is selected, and it rewrites the position label as index/total.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.zhui.client3213690.AlbumActivity;

/**
 * 当图片间单击切换后时处理事件
 */
final class AlbumItemSelectedListener implements
		AdapterView.OnItemSelectedListener {
	private AlbumView albumView;
	AlbumItemSelectedListener(AlbumView albumView, AlbumActivity albumActivity) {
		this.albumView = albumView;
	}
	@Override
	public final void onItemSelected(AdapterView parent, View view,
			int position, long id) {
		if (position == 0) {
			albumView.albumActivity.slidingMenu.setTouchable(true);
		} else {
			albumView.albumActivity.slidingMenu.setTouchable(false);
		}
		// Position is zero-based, so selecting the third of ten pictures shows 3/10.
		AlbumActivity.getIndexView(albumView.albumActivity).setText(
				position + 1 + "/"
						+ AlbumActivity.getPicList(albumView.albumActivity).length);
	}

	@Override
	public final void onNothingSelected(AdapterView parent) {
	}

}
