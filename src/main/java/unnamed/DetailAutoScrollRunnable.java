package unnamed;

import cn.zhui.client3213690.view.WeShopDetailPageView;

// Scrolls the picture gallery every three seconds, turning around at either end.
public final class DetailAutoScrollRunnable implements Runnable {
	private WeShopDetailPageView page;

	public DetailAutoScrollRunnable(WeShopDetailPageView page) {
		this.page = page;
	}

	@Override
	public final void run() {
		// Runs until its thread is interrupted, when the page leaves its window.
		while (true) {
			try {
				Thread.sleep(3000L);
			} catch (InterruptedException e) {
				return;
			}
			// The position is read before scrolling. The direction flips on the step taken from
			// the first or last index, e.g. from index 3 of 4 pictures.
			int selectedItemPosition = WeShopDetailPageView.getGallery(this.page)
					.getSelectedItemPosition();
			WeShopDetailPageView.setScrollFlag(this.page, false);
			if (WeShopDetailPageView.isScrollingBack(this.page)) {
				WeShopDetailPageView.getGallery(this.page).scrollToPrevious();
				if (selectedItemPosition <= 0) {
					WeShopDetailPageView.setScrollingBack(this.page,
							!WeShopDetailPageView.isScrollingBack(this.page));
				}
			} else {
				WeShopDetailPageView.getGallery(this.page).scrollToNext();
				if (selectedItemPosition >= WeShopDetailPageView
						.getDetail(this.page).goods.pictures.size() - 1) {
					WeShopDetailPageView.setScrollingBack(this.page,
							!WeShopDetailPageView.isScrollingBack(this.page));
				}
			}
		}
	}
}
