/*
 * Reloads the owning CListFullView when the header's action callback fires, behaving the same as
 * the footer listener.
 */
package unnamed;

import cn.zhui.client3213690.view.CListFullView;

public final class CListFullHeaderListener implements ActionCallback {
	private CListFullView listView;
	
	public CListFullHeaderListener(CListFullView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onAction() {
		CListFullView.reload(listView);
	}
}
