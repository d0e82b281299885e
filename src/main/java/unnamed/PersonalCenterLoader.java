/*
 * Runnable that requests version info using the host activity and the session token. On a success
 * status it posts a PersonalCenterLoadedUpdater to the view's UI handler.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopPersonalCenterView;

public final class PersonalCenterLoader implements Runnable {
	final WeShopPersonalCenterView view;
	
	/**
	 * 构造函数
	 * @param view 个人中心对应类
	 */
	public PersonalCenterLoader(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	public final void run() {
		try {
			VersionCheckResult result = Logger.requestVersionInfo(WeShopPersonalCenterView.getHostActivity(this.view), WeShopPersonalCenterView.getUpdateState(this.view).session.token);
			if (result.status.success) {
				WeShopPersonalCenterView.getUiHandler(this.view).post(new PersonalCenterLoadedUpdater(this, result));
			}
			return;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
