package unnamed;

import android.content.Intent;

import cn.zhui.client3213690.view.WeShopMessageLastListView;

public final class ActivityResultListener2 implements ActivityResultListener
{
	private WeShopMessageLastListView listView;
	
	public ActivityResultListener2(WeShopMessageLastListView view)
	{
		listView = view;
	}
	
	@Override
	public final void onActivityResult(@SuppressWarnings("unused") int requestCode, int resultCode, @SuppressWarnings("unused") Intent data)
	{
		 // Any other result code is ignored. The list is cleared and the page is set to 1, so the reload
		 // builds a new adapter.
		 if(resultCode == 60235)//已经读了,刷新本页
		 {
			 WeShopMessageLastListView.getRows(listView).clear();
			 WeShopMessageLastListView.getAdapter(listView).notifyDataSetChanged();
			 WeShopMessageLastListView.setPage(listView,1);
			 new Thread(WeShopMessageLastListView.getLoadTask(listView)).start();
		 }
	}

}
