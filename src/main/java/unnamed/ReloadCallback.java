/*
 * Action callback that reloads the content view's web view when invoked.
 */
package unnamed;

import cn.zhui.client3213690.view.ContentShowView;

public final class ReloadCallback implements ActionCallback {

	private ContentShowView view;
	public ReloadCallback(ContentShowView contentShowView) {
		this.view = contentShowView;
	}
	@Override
	public final void onAction() {
		this.view.webView.reload();
	}

}
