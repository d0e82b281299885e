/*
 * Caches the icon, title and period views of a coupon_simple_row for reuse by CouponAdapter.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3213690.MyCouponActivity;

public final class CouponSimpleViewHolder
{
  ImageView icon;
  TextView title;
  TextView periodText;

  CouponSimpleViewHolder(MyCouponActivity activity)
  {
  }
}
