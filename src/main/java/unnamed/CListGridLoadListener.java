/*
 * When the info callback fires, hands the grid view's current item list to its adapter so the grid
 * shows it.
 */
package unnamed;

import cn.zhui.client3213690.view.CListGridImgTxtView;

public final class CListGridLoadListener implements InfoCallback {
	private CListGridImgTxtView gridView;

	public CListGridLoadListener(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}

	@Override
	public final void onInfoLoaded() {
		CListGridImgTxtView.getItemAdapter(gridView).setItems(CListGridImgTxtView.getItems(gridView));
	}
}
