/*
 * Dialog click handler that dismisses the clicked dialog, whatever which value is passed.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.WeShopMessageLastListView;

public final class DismissLastDialogListener implements DialogInterface.OnClickListener
{
	public DismissLastDialogListener(WeShopMessageLastListView listView)
    {
    }

    public final void onClick(DialogInterface dialog, int which)
	{
        dialog.dismiss();
	}
}
