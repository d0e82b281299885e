package unnamed;

import android.app.AlertDialog;
import android.view.View;

import cn.zhui.client3213690.WeShopPayActivity;

public final class PayConfirmClickListener
	implements View.OnClickListener
{
	final WeShopPayActivity activity;
  
	public PayConfirmClickListener(WeShopPayActivity paramWeShopPayActivity)
	{
		activity = paramWeShopPayActivity;
	}
  
	/**
	 * Asks for confirmation. Only the positive button acts, and the negative one just closes the
	 * dialog.
	 */
	public final void onClick(View paramView)
	{
		new AlertDialog.Builder(this.activity).setIcon(2130837672).setTitle(2131165224).setMessage(2131165385).setPositiveButton(2131165221, new PayCancelClickListener(this)).setNegativeButton(2131165222, null).show();
	}
}
