package unnamed;

import cn.zhui.client3213690.R;
import cn.zhui.client3213690.WeShopPayActivity;

/** The paid check found the order not paid (or failed): the check dialog closes and "not paid yet" shows. */
final class PayCheckFailTask implements Runnable {
    private PayCheckTask owner;

    PayCheckFailTask(PayCheckTask owner) {
        this.owner = owner;
    }

    public final void run() {
        owner.dialog.dismiss();
        WeShopPayActivity activity = owner.owner.activity;
        Logger.showAlert(activity, activity.getString(R.string.alert), activity.getString(R.string.pay_not_paid), R.drawable.pay_alert);
    }
}
