/*
 * Shows a failed load in a CListFullView. It lets the view display the status, then replaces the
 * list's adapter with a single row holding the error message. It runs on the handler that
 * CListFullLoadRunnable posts it to and reaches the view through that loader.
 */
package unnamed;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class CListFullShowResultRunnable implements Runnable {

    private CListFullLoadRunnable loader;
    private ResponseStatus result;
    private String message;

    CListFullShowResultRunnable(CListFullLoadRunnable loader, ResponseStatus result, String message) {
        this.loader = loader;
        this.result = result;
        this.message = message;
    }

    @Override
    public final void run() {
        loader.listView.showStatus(result);

        // One map keyed "text" feeds the adapter, which copies that value into the row's title
        // view.
        ArrayList<HashMap<String, Object>> list = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> item = new HashMap<String, Object>();
        item.put("text", message);
        list.add(item);
        SimpleItemAdapter adapter = new SimpleItemAdapter(CListFullView.getHostContext(loader.listView), 
        		list, 
        		R.layout.clistfull_message, 
        		new String[] { "text" }, 
        		new int[] { R.id.title });
        CListFullView.getListView(loader.listView).setAdapter(adapter);
    }

}
