/*
 * Ends the CListFullView's refreshing state once the info callback reports that loading has
 * finished.
 */
package unnamed;

import cn.zhui.client3213690.view.CListFullView;

public final class CListFullRefreshListener implements InfoCallback {
	private CListFullView listView;
	
	public CListFullRefreshListener(CListFullView listView) {
		this.listView = listView;
	}
	
	@Override
	public final void onInfoLoaded() {
		CListFullView.refreshComplete(listView);
	}

}
