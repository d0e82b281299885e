package unnamed;

import android.content.Intent;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.WeShopPayActivity;

final class PayCheckSuccessTask
	implements Runnable
{
	private PayCheckTask owner;
  
	PayCheckSuccessTask(PayCheckTask paramPayCheckTask)
	{
		owner = paramPayCheckTask;
	}
  
	/**
	 * Dismisses the check dialog, returns 1 and finishes. It then opens BaseActivity with buyok
	 * true and ResultCode set to the position given to the dialog listener.
	 */
	public final void run()
	{
		owner.dialog.dismiss();
		owner.owner.activity.setResult(1);
		owner.owner.activity.finish();
		Intent localIntent = new Intent(owner.owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem localActionItem = new ActionItem();
		localActionItem.actionType = 200003;
		localIntent.putExtra("buyok", true);
		localIntent.putExtra("toUID", WeShopPayActivity.getToUid(owner.owner.activity));
		localIntent.putExtra("ActionItem", localActionItem);
		localIntent.putExtra("ResultCode", owner.owner.position);
		owner.owner.activity.startActivityForResult(localIntent, 60234);
	}
}
