/*
 * While the history screen finishes, sets activity result 60235, which ActivityResultListener2
 * answers by clearing its rows and reloading from page 1.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopMessageHistroyListView;

public final class FinishWithResultListener implements ResultCallback {
	private WeShopMessageHistroyListView listView;

	public FinishWithResultListener(WeShopMessageHistroyListView listView) {
		this.listView = listView;
	}

	@Override
	public final void onFinishing() {
		WeShopMessageHistroyListView.getActivity(this.listView).setResult(60235);
	}
}
