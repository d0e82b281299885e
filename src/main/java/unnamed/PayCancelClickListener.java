/*
 * Runs when the user confirms giving up payment. It sets result 1, then opens BaseActivity for
 * request code 60234 with buyok false, the pay screen's toUID and an ActionItem of type 200003.
 * Last, it finishes the pay screen.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.WeShopPayActivity;

final class PayCancelClickListener
	implements DialogInterface.OnClickListener
{
	private PayConfirmClickListener owner;
  
	PayCancelClickListener(PayConfirmClickListener listener)
	{
		owner = listener;
	}
  
	public final void onClick(DialogInterface dialog, int which)
	{
		owner.activity.setResult(1);
		Intent intent = new Intent(owner.activity.getBaseContext(), BaseActivity.class);
		ActionItem actionItem = new ActionItem();
		actionItem.actionType = 200003;
		intent.putExtra("buyok", false);
		intent.putExtra("toUID", WeShopPayActivity.getToUid(owner.activity));
		// putExtra takes the ActionItem as an extra, so ActionItem must be Serializable or
		// Parcelable.
		intent.putExtra("ActionItem", actionItem);
		owner.activity.startActivityForResult(intent, 60234);
		owner.activity.finish();
	}
}
