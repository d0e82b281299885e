/*
 * Caches the views of one coupon_detail_row so CouponAdapter can rebind a recycled row without
 * repeated findViewById lookups.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.MyCouponActivity;

public final class CouponDetailViewHolder {
  ImageView icon;
  TextView title;
  TextView valueText;
  TextView amountText;
  TextView noteText;
  TextView acceptButton;
  TextView rejectButton;
  TextView conditionText;

  CouponDetailViewHolder(MyCouponActivity activity)
  {
  }
}
