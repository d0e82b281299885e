/*
 * Click listener for a coupon dialog: it dismisses the dialog first and then asks the activity to
 * reload its coupon list.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import cn.zhui.client3213690.MyCouponActivity;

public final class CouponDialogClickListener
  implements View.OnClickListener
{
  private MyCouponActivity activity;
  private Dialog dialog;

  public CouponDialogClickListener(MyCouponActivity activity, Dialog dialog)
  {
    this.activity = activity;
    this.dialog = dialog;
  }

  public final void onClick(View v)
  {
    this.dialog.dismiss();
    MyCouponActivity.reloadCoupons(this.activity);
  }
}
