/*
 * Caches the five views of a compact coupon_row so CouponAdapter can refill a recycled row
 * directly.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.MyCouponActivity;

public final class CouponViewHolder {
  ImageView icon;
  TextView title;
  TextView valueText;
  TextView conditionText;
  TextView periodText;

  CouponViewHolder(MyCouponActivity activity)
  {
  }
}
