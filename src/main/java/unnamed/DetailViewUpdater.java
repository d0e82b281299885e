/*
 * Runnable that copies the around-detail record held by WeShopAroundDetailView into its views,
 * header and web view. Each text field is applied only when non-empty, so an empty field leaves
 * the view's previous text. Hours and phone are the exceptions and get fallback texts. Nothing
 * happens while the detail is null.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.WeShopAroundDetailView;

public final class DetailViewUpdater
  implements Runnable
{
  private WeShopAroundDetailView detailView;

  public DetailViewUpdater(WeShopAroundDetailView detailView)
  {
    this.detailView = detailView;
  }

  @Override
  public final void run()
  {
    if (WeShopAroundDetailView.getDetail(this.detailView) != null)
    {
      // Each field must be non-null, since equals is called on it. An empty name sets the activity
      // title from around_no_name and leaves the name view and header title untouched.
      if (!WeShopAroundDetailView.getDetail(this.detailView).name.equals(""))
      {
        WeShopAroundDetailView.getNameView(this.detailView).setText(WeShopAroundDetailView.getDetail(this.detailView).name);
        WeShopAroundDetailView.getActivity(this.detailView).setHeaderTitle(WeShopAroundDetailView.getDetail(this.detailView).name, null);
      }
      else
      {
        WeShopAroundDetailView.getActivity(this.detailView).setTitle(R.string.around_no_name);
      }
      // The image is requested at 70 by 70 with the activity's default image.
      if (!WeShopAroundDetailView.getDetail(this.detailView).imageUrl.equals(""))
        WeShopAroundDetailView.getActivity(this.detailView).imageLoader.loadImage(WeShopAroundDetailView.getActivity(this.detailView), WeShopAroundDetailView.getDetail(this.detailView).imageUrl, WeShopAroundDetailView.getImageView(this.detailView), WeShopAroundDetailView.getActivity(this.detailView).defaultImage, 70, 70, "", 0);
      // Hours always get a label: the value, or "暂无" when it is empty.
      if (!WeShopAroundDetailView.getDetail(this.detailView).businessHours.equals(""))
        WeShopAroundDetailView.getHoursView(this.detailView).setText("营业时间: " + WeShopAroundDetailView.getDetail(this.detailView).businessHours);
      else
        WeShopAroundDetailView.getHoursView(this.detailView).setText("营业时间: 暂无");
      if (!WeShopAroundDetailView.getDetail(this.detailView).address.equals(""))
        WeShopAroundDetailView.getAddressView(this.detailView).setText(WeShopAroundDetailView.getDetail(this.detailView).address);
      if (!WeShopAroundDetailView.getDetail(this.detailView).description.equals(""))
        WeShopAroundDetailView.getDescriptionView(this.detailView).setText(WeShopAroundDetailView.getDetail(this.detailView).description);
      // Phone falls back to the around_no_phone string, so both branches write this view.
      if (!WeShopAroundDetailView.getDetail(this.detailView).phone.equals(""))
        WeShopAroundDetailView.getPhoneView(this.detailView).setText(WeShopAroundDetailView.getDetail(this.detailView).phone);
      else
        WeShopAroundDetailView.getPhoneView(this.detailView).setText(R.string.around_no_phone);
      // The web view loads webUrl only when it is set; an empty value keeps whatever the view
      // showed.
      if (!WeShopAroundDetailView.getDetail(this.detailView).webUrl.equals(""))
        WeShopAroundDetailView.getWebView(this.detailView).loadUrl(WeShopAroundDetailView.getDetail(this.detailView).webUrl);
      // discountText fills the extra view; the badge below is set separately from discountType.
      if (!WeShopAroundDetailView.getDetail(this.detailView).discountText.equals(""))
        WeShopAroundDetailView.getExtraView(this.detailView).setText(WeShopAroundDetailView.getDetail(this.detailView).discountText);
      // Only type 1 shows the "折" badge with its color. Any other type hides the badge, and
      // INVISIBLE keeps its space in the layout.
      switch (WeShopAroundDetailView.getDetail(this.detailView).discountType)
      {
      case 1:
        WeShopAroundDetailView.getDiscountView(this.detailView).setText("折");
        WeShopAroundDetailView.getDiscountView(this.detailView).setBackgroundColor(this.detailView.getResources().getColor(R.color.around_discount_bg));
        break;
      default:
        WeShopAroundDetailView.getDiscountView(this.detailView).setVisibility(View.INVISIBLE);
        break;
      }
    }
  }
}
