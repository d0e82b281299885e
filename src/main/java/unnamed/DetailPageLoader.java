package unnamed;

import android.os.Build;

import cn.zhui.client3213690.MyApplication;
import cn.zhui.client3213690.view.WeShopDetailPageView;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class DetailPageLoader implements InfoCallback {
	private WeShopDetailPageView page;
	private ItemInfo itemInfo;

	public DetailPageLoader(WeShopDetailPageView page, ItemInfo itemInfo) {
		this.page = page;
		this.itemInfo = itemInfo;
	}

	/**
	 * Once the item info is ready, this starts the cart-count fetch and the comment fetch, each
	 * only if enabled.
	 */
	@Override
	public final void onInfoLoaded() {
		if (WeShopDetailPageView.getCartCountView(page) != null) {
			// Needs both a cart count view and showCart before a fetch starts.
			if (itemInfo.config.showCart) {
				WeShopDetailPageView.setCartCountTask(page, new CartCountTask(WeShopDetailPageView.getActivity(page),
						WeShopDetailPageView.getCartCountView(page), null,
						false));
				// executeOnExecutor exists only from API 11. A private pool lets these tasks run
				// in parallel with other AsyncTasks. With no core threads and an unbounded queue,
				// the pool runs its task on one thread, which ends with it.
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
					WeShopDetailPageView.getCartCountTask(page).executeOnExecutor(
							new ThreadPoolExecutor(0, 100, 0,
									TimeUnit.MILLISECONDS,
									new LinkedBlockingQueue()));
				} else {
					WeShopDetailPageView.getCartCountTask(page).execute(
							new Void[0]);
				}
			}
		}

		// Comments are fetched unless hideComments is set, whether or not the cart fetch ran.
		if (!MyApplication.hideComments) {
			WeShopDetailPageView.setCommentFetchTask(page, new CommentFetchTask(
					page));
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				WeShopDetailPageView.getCommentFetchTask(page).executeOnExecutor(
						new ThreadPoolExecutor(0, 100, 0,
								TimeUnit.MILLISECONDS,
								new LinkedBlockingQueue()));
			} else {
				WeShopDetailPageView.getCommentFetchTask(page).execute(
						new Void[0]);
			}
		}
	}
}
