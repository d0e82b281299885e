package unnamed;

import android.content.Intent;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.WeShopPayActivity;

final class PayCheckSuccessTask
	implements Runnable
{
	private PayCheckTask owner;
  
	PayCheckSuccessTask(PayCheckTask task)
	{
		owner = task;
	}
  
	/**
	 * Dismisses the check dialog, returns 1 and finishes. It then opens BaseActivity with buyok
	 * true and ResultCode set to the result code given to the dialog listener.
	 */
	public final void run()
	{
		owner.dialog.dismiss();
		owner.owner.activity.setResult(1);
		owner.owner.activity.finish();
		Intent intent = new Intent(owner.owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200003;
		intent.putExtra("buyok", true);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(owner.owner.activity));
		intent.putExtra("ActionItem", actionItem);
		intent.putExtra("ResultCode", owner.owner.resultCode);
		owner.owner.activity.startActivityForResult(intent, 60234);
	}
}
