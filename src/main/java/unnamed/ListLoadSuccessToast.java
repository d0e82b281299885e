/*
 * Runnable that shows the message from the list's current response status in a short toast.
 * ListLoadTask posts it when that status reports no success.
 */
package unnamed;

import android.widget.Toast;

import cn.zhui.client3213690.view.MListView;

final class ListLoadSuccessToast implements Runnable
{
	private ListLoadTask task;
	ListLoadSuccessToast(ListLoadTask listLoadTask)
	{
		task=listLoadTask;
		
	}
	@Override
	public final void run()
	{
		Toast.makeText(MListView.getActivity(this.task.listView), MListView.getListResponse(this.task.listView).status.message, Toast.LENGTH_SHORT).show();
	}
}
