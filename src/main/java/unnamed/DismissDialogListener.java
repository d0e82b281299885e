/*
 * Dialog click handler that dismisses the clicked dialog, whatever button id is passed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.WeShopMessageHistroyListView;

public final class DismissDialogListener implements DialogInterface.OnClickListener
{
	public DismissDialogListener(WeShopMessageHistroyListView listView)
    {
    }

    public final void onClick(DialogInterface dialog, int id)
	{
        dialog.dismiss();
	}
}
