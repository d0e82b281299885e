/*
 * Switches the detail page to tab 0 on any click, whichever view was clicked.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopDetailPageView;

public final class TabClickListener implements View.OnClickListener {
	private WeShopDetailPageView page;

	public TabClickListener(WeShopDetailPageView page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		this.page.setTab(0);
	}
}
