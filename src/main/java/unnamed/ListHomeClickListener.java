/*
 * Returns to the main activity when clicked. CLEAR_TOP finishes every activity above an existing
 * main instance, and SINGLE_TOP lets that instance take the intent rather than be recreated.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3213690.main;
import cn.zhui.client3213690.view.CListView;

/**
 * 返回首页的点击事件
 * @ClassName: ListHomeClickListener
 *
 */
public final class ListHomeClickListener implements View.OnClickListener {
	/**需要处理的父组件
	 */
	private CListView view;

	/**构造函数
	 * @param view 父组件
	 */
	public ListHomeClickListener(CListView view) {
		this.view = view;
	}
	@Override
	public final void onClick(View v) {
		Intent intent = new Intent(CListView.getActivity(view), main.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getActivity(view).startActivity(intent);
	}
}
