/*
 * Reloads the CListGridImgTxtView each time the action callback fires.
 */
package unnamed;

import cn.zhui.client3213690.view.CListGridImgTxtView;

public final class CListGridRefreshListener implements ActionCallback {
	private CListGridImgTxtView gridView;
	
	public CListGridRefreshListener(CListGridImgTxtView gridView) {
		this.gridView = gridView;
	}
	
	@Override
	public final void onAction() {
		CListGridImgTxtView.reload(gridView);
	}

}
