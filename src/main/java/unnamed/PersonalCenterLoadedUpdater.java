/*
 * Runnable, posted by PersonalCenterLoader, that applies a successful version check to the
 * personal center view. It marks the update state as checked and shows the version title and
 * description.
 */
package unnamed;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopPersonalCenterView;

final class PersonalCenterLoadedUpdater implements Runnable {
	private PersonalCenterLoader loader;
	private VersionCheckResult result;
	
	/**
	 * 构造函数
	 * @param loader 个人中心类
	 * @param result 状态信息
	 */
	PersonalCenterLoadedUpdater(PersonalCenterLoader loader, VersionCheckResult result) {
		this.loader = loader;
		this.result = result;
	}
	
	public final void run() {
		WeShopPersonalCenterView.getUpdateState(this.loader.view).checked = true;
		WeShopPersonalCenterView.getVersionTitleView(this.loader.view).setText(WeShopPersonalCenterView.getHostActivity(this.loader.view).getResources().getString(R.string.app_version_widget_desc) + " " + this.result.version);
		// A null versionInfo shows the no-new-version string instead.
		WeShopPersonalCenterView.getVersionDescView(this.loader.view).setText(this.result.versionInfo != null ? this.result.versionInfo : WeShopPersonalCenterView.getHostActivity(this.loader.view).getResources().getString(R.string.app_version_desc_no_new_version));
		// versionInfo is stored only when present, so a null result keeps any versionInfo saved
		// earlier.
		if (this.result.versionInfo != null) {
			WeShopPersonalCenterView.getUpdateState(this.loader.view).versionInfo = this.result.versionInfo;
		}
		return;
	}
}
