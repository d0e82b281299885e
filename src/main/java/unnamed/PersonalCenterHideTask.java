/*
 * Runnable that hides the personal center's loading view with GONE, so the view also gives up its
 * layout space.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask implements Runnable {
	private WeShopPersonalCenterView view;
	
	/**
	 * 构造函数
	 * @param view 个人中心类
	 */
	public PersonalCenterHideTask(WeShopPersonalCenterView view) {
		this.view = view;
	}
	
	/**
	 * 隐藏加载视图
	 */
	public final void run() {
		WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
	}
}
