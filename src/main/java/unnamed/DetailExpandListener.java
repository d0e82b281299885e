/*
 * Toggles the page's expandable layout on click. When it is collapsed, the listener shows the
 * layout, turns the arrow to 180 degrees and starts an ArrowAnimTask with the layout height and
 * step 15. Otherwise it turns the arrow to 360 and uses step -22. Clicks during a running
 * animation are ignored, and the task flips the collapsed flag when it ends.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import cn.zhui.client3213690.view.WeShopDetailPageView;

public final class DetailExpandListener implements View.OnClickListener {
	private WeShopDetailPageView page;

	public DetailExpandListener(WeShopDetailPageView page) {
		this.page = page;
	}

	@Override
	public final void onClick(View view) {
		if (!WeShopDetailPageView.isAnimating(this.page)) {
			if (WeShopDetailPageView.isCollapsed(this.page).booleanValue()) {
				WeShopDetailPageView.getExpandLayout(this.page).setVisibility(View.VISIBLE);
				// setRotation exists only from API 11, so older devices keep the arrow unturned.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					WeShopDetailPageView.getArrowView(this.page).setRotation(
							180.0f);
				}
				new ArrowAnimTask(this.page).execute(new Integer[] {
						Math.abs(WeShopDetailPageView
								.getExpandLayout(this.page).getHeight()),
						15 });
			} else {
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					WeShopDetailPageView.getArrowView(this.page)
					.setRotation(360.0f);
				}
				new ArrowAnimTask(this.page).execute(new Integer[] {
						Math.abs(WeShopDetailPageView.getExpandLayout(
								this.page).getHeight()), -22 });
			}
		}
	}
}
