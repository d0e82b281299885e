/*
 * Shows the argue screen's progress dialog on click, then starts ArgueSubmitTask on a new thread
 * so the request runs off the UI thread.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.WeShopArgueActivity;

public final class ArgueSubmitClickListener
	implements View.OnClickListener
{
	final WeShopArgueActivity activity;
  
	public ArgueSubmitClickListener(WeShopArgueActivity argueActivity)
	{
		activity = argueActivity;
	}
  
	public final void onClick(View v)
	{
		WeShopArgueActivity.getProgressDialog(this.activity).show();
		new Thread(new ArgueSubmitTask(this)).start();
	}
}
