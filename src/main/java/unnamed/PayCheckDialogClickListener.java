/*
 * On a dialog button, starts PayCheckTask on a new thread with that dialog. It keeps the result
 * code so PayCheckSuccessTask can pass it on to BaseActivity.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.WeShopPayActivity;

public final class PayCheckDialogClickListener
	implements DialogInterface.OnClickListener
{
	final WeShopPayActivity activity;
	final int resultCode;
  
	public PayCheckDialogClickListener(WeShopPayActivity payActivity, int resultCode)
	{
		activity = payActivity;
		this.resultCode = resultCode;
	}
  
	public final void onClick(DialogInterface dialog, int which)
	{
		new Thread(new PayCheckTask(this, dialog)).start();
	}
}
