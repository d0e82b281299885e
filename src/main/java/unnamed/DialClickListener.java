/*
 * Click handler that opens the dialer with the shop's phone number filled in; ACTION_DIAL leaves
 * placing the call to the user. It uses the detail passed at construction, and an empty phone does
 * nothing.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3213690.view.WeShopAroundDetailView;

public final class DialClickListener
  implements View.OnClickListener
{
  private WeShopAroundDetailView detailView;
  private ShopDetail info;

  public DialClickListener(WeShopAroundDetailView detailView, ShopDetail info)
  {
    this.detailView = detailView;
    this.info = info;
  }

  @Override
  public final void onClick(View v)
  {
    if (!this.info.phone.equals(""))
    {
      Intent intent = new Intent("android.intent.action.DIAL", Uri.parse("tel:" + this.info.phone));
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      WeShopAroundDetailView.getActivity(this.detailView).startActivity(intent);
    }
  }
}
