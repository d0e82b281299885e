package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3213690.MyCouponActivity;

public final class CouponDialogClickListener
  implements View.OnClickListener
{
  private MyCouponActivity activity;
  private Dialog dialog;

  public CouponDialogClickListener(MyCouponActivity paramMyCouponActivity, Dialog paramDialog)
  {
    this.activity = paramMyCouponActivity;
    this.dialog = paramDialog;
  }

  /**
   * Closes the dialog, then reloads the coupon list directly instead of going through the handler.
   */
  public final void onClick(View paramView)
  {
    this.dialog.dismiss();
    MyCouponActivity.reloadCoupons(this.activity);
  }
}
