/*
 * Runnable wrapper that calls WeShopPersonalCenterView.refresh on the view given at construction.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopPersonalCenterView;

public final class PersonalCenterRefresher implements Runnable {
	private WeShopPersonalCenterView view;
	
	/**
	 * 构造函数
	 * @param view 个人中心类
	 */
	public PersonalCenterRefresher(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	/**
	 * 开始刷新
	 */
	public final void run() {
		WeShopPersonalCenterView.refresh(this.view);
	}
}
