package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3213690.view.WeShopAroundDetailView;

/**
 * Opens the dialer with the shop's phone number.
 */
public final class DialClickListener
  implements View.OnClickListener
{
  private WeShopAroundDetailView detailView;
  private ShopDetail info;

  public DialClickListener(WeShopAroundDetailView paramWeShopAroundDetailView, ShopDetail paramShopDetail)
  {
    this.detailView = paramWeShopAroundDetailView;
    this.info = paramShopDetail;
  }

  @Override
  public final void onClick(View paramView)
  {
    // An empty number does nothing. DIAL only fills in the number and does not place the call.
    if (!this.info.phone.equals(""))
    {
      Intent localIntent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.info.phone));
      // 268435456 is FLAG_ACTIVITY_NEW_TASK.
      localIntent.setFlags(268435456);
      WeShopAroundDetailView.getActivity(this.detailView).startActivity(localIntent);
    }
  }
}
