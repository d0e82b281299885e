/*
 * Callback run once content info is loaded; it hands the view's current contentshowInfo to the
 * activity to display, so that field must be set before this runs.
 */
package unnamed;

import cn.zhui.client3213690.view.ContentShowView;

public final class ContentInfoReadyCallback implements InfoCallback
{
	private ContentShowView view;
	public ContentInfoReadyCallback(ContentShowView contentShowView) {
		this.view = contentShowView;
	}
	@Override
	public final void onInfoLoaded() {
		this.view.context.showContentInfo(this.view.contentshowInfo);
	}
}
