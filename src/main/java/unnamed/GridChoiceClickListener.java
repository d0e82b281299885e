package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3213690.view.CListGridView;

/**对话框选项的点击事件
 * @ClassName: GridChoiceClickListener
 *
 */
public final class GridChoiceClickListener implements DialogInterface.OnClickListener {
	/**父组件
	 */
	private CListGridView view;
	/**响应结果
	 */
	private ResponseStatus result;
	/**Context
	 */
	private Context context;
	
	/**选项列表
	 */
	private CharSequence[] items;
	/**
	 * An index below the action count launches that action. The index equal to the count is the
	 * extra choice after them, which reloads on a new thread unless the status says a retry is no use. Larger
	 * indexes do nothing.
	 */
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		if(which < result.actions.size()) {
			ActionLauncher.launch(context, (ActionItem)result.actions.get(which), null);
		} else if(which == result.actions.size()) {
			if(!result.noRetry) {
				new Thread(CListGridView.getLoadTask(view)).start();
			}
		}
	}

	public GridChoiceClickListener(CListGridView view, ResponseStatus result,
			Context context, CharSequence[] items) {
		this.view = view;
		this.result = result;
		this.context = context;
		this.items = items;
	}
	
}
