/*
 * On click, asks whether to give up payment. OK runs PayCancelClickListener, while Cancel has a
 * null listener and only closes the dialog.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3213690.WeShopPayActivity;

public final class PayConfirmClickListener
	implements View.OnClickListener
{
	final WeShopPayActivity activity;
  
	public PayConfirmClickListener(WeShopPayActivity payActivity)
	{
		activity = payActivity;
	}
  
	public final void onClick(View v)
	{
		new AlertDialog.Builder(this.activity).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(R.string.pay_give_up_ask).setPositiveButton(R.string.ok, new PayCancelClickListener(this)).setNegativeButton(R.string.cancel, null).show();
	}
}
