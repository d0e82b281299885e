/*
 * Handles a click on the detail page's action button in two modes. When the page reports
 * collapsed, it shows the expand layout, turns the arrow and starts ArrowAnimTask. Otherwise, if
 * DensityUtils.checkLogin passes, it builds an action carrying the SKU and buy count and hands it
 * to ActionLauncher.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.view.View;

import cn.zhui.client3213690.view.WeShopDetailPageView;

public final class DetailPageClickListener implements View.OnClickListener {
	private WeShopDetailPageView page;

	public DetailPageClickListener(WeShopDetailPageView page) {
		this.page = page;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopDetailPageView.isCollapsed(this.page).booleanValue()) {
			WeShopDetailPageView.getExpandLayout(this.page).setVisibility(View.VISIBLE);
			// View.setRotation exists only from API 11, so older devices skip the arrow flip but
			// still run the task.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getArrowView(this.page).setRotation(180);
			}
            // Passes the expand layout's current height and 15 to the task.
            new ArrowAnimTask(this.page).execute(new Integer[]{Integer.valueOf(Math
                    .abs(WeShopDetailPageView.getExpandLayout(this.page).getHeight())), Integer.valueOf(15)});
		} else {
			if (DensityUtils.checkLogin((Context) WeShopDetailPageView.getActivity(this.page))) {
				String param;
				// Appends SkuID and BuyCount to the page's action parameter; for example, "a=1"
				// with SKU 5 and count 2 gives "a=1&SkuID=5&BuyCount=2".
				param = WeShopDetailPageView.getActionItem(this.page).actionParam + "&SkuID=" + WeShopDetailPageView.getSkuId(this.page) + "&BuyCount" + "=" + WeShopDetailPageView.getCountSelector(this.page).getValue();
				ActionItem action = new ActionItem();
				action.actionType = 230;
				action.actionParam = param;
				ActionLauncher.launch(WeShopDetailPageView.getActivity(this.page), action, null);
			}
		}
	}
}
