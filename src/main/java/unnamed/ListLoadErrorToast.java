/*
 * Runnable that shows the load exception's message in a short toast on the list view's activity;
 * ListLoadTask posts it through the list's UI handler.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3213690.view.MListView;

final class ListLoadErrorToast implements Runnable
{
	private ListLoadTask task;
	private Exception error;
	ListLoadErrorToast(ListLoadTask listLoadTask,Exception e)
	{
		task=listLoadTask;
		error=e;
	}
	
	@Override
	public final void run()
	{
		Toast.makeText(MListView.getActivity(this.task.listView), error.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
