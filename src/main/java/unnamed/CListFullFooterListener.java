/*
 * Reloads the owning CListFullView whenever the footer's action callback fires, the same reload
 * the header listener triggers.
 */
package unnamed;

import cn.zhui.client3213690.view.CListFullView;

public final class CListFullFooterListener implements ActionCallback {
	private CListFullView listView;
	
	public CListFullFooterListener(CListFullView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onAction() {
		CListFullView.reload(listView);
	}
	
}
