package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.CListGridView;

/**开头的导航条及title部分刷新的点击事件
 * @ClassName: GridTextClickListener
 * @Description: 开头的导航条及title部分的刷新,点击事件
 *
 */
final class GridTextClickListener implements View.OnClickListener{
	/**父组件
	 */
	private GridTextAdapter adapter;
	/**数据项目
	 */
	private ActionItem item;
	
	/**构造函数
	 * @param adapter 父组件
	 * @param item 数据项目
	 */
	GridTextClickListener(GridTextAdapter adapter, ActionItem item) {
		this.adapter = adapter;
		this.item = item;
	}
	
	/**
	 * Selecting an entry makes it the view's action and then reloads. The action is set first so
	 * the reload sees it.
	 */
	@Override
	public final void onClick(View v) {
		CListGridView.setAction(adapter.view, item);
		CListGridView.reload(adapter.view);
	}
}
