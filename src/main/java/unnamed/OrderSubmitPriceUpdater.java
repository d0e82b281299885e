/*
 * Applies a price response to the order submit view. On success it stores the result, swaps the
 * response's freight and coupon amounts into the view's running total, and shows the new total
 * with two decimals. On failure it shows the response's status message instead. The view is
 * reached through priceRunnable.receiverResultListener.m_WeShopOrderSubmitView.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopOrderSubmitView;

final class OrderSubmitPriceUpdater implements Runnable {
	private ReceiverPriceRunnable priceRunnable;
	private PriceResult response;
	
	OrderSubmitPriceUpdater(ReceiverPriceRunnable priceRunnable, PriceResult response) {
		this.priceRunnable = priceRunnable;
		this.response = response;
	}
	
	public final void run() {
		if (this.response.status.success) {
			WeShopOrderSubmitView.setPriceResult(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView, this.response);
			// Freight is applied only when the response lists at least one freight option and the
			// selected option has a non-empty price.
			if (this.response.freight.count > 0 && this.response.freight.selected != null && this.response.freight.selected.price != null && !this.response.freight.selected.price.equals("")) {
				// 先减去旧运费，再计入新运费
				WeShopOrderSubmitView.subtractFromTotal(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView, WeShopOrderSubmitView.getFreightPrice(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView));
				WeShopOrderSubmitView.setFreightPrice(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView, Double.parseDouble(this.response.freight.selected.price));
				WeShopOrderSubmitView.addToTotal(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView, WeShopOrderSubmitView.getFreightPrice(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView));
				WeShopOrderSubmitView.getTotalPriceText(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView).setText(WeShopOrderSubmitView.getCurrencySymbol(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView)) }));
			}
			// The same swap is done for the coupon, a discount: the previous amount returns to the
			// total before the new one leaves it, so repeated responses do not stack.
			if (this.response.coupon != null && this.response.coupon.selected != null && !this.response.coupon.selected.price.equals("")) {
				// For example, a total of 98 with an old coupon of 5 becomes 103, the new coupon
				// is 20, and 103 - 20 gives 83, shown as 83.00. Unlike freight, there is no count
				// check here, only a non-null selected entry with a non-empty price.
				WeShopOrderSubmitView.addToTotal(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView, WeShopOrderSubmitView.getCouponPrice(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView));
				WeShopOrderSubmitView.setCouponPrice(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView, Double.parseDouble(this.response.coupon.selected.price));
				WeShopOrderSubmitView.subtractFromTotal(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView, WeShopOrderSubmitView.getCouponPrice(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView));
				WeShopOrderSubmitView.getTotalPriceText(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView).setText(WeShopOrderSubmitView.getCurrencySymbol(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView)) }));
			}
		} else {
			WeShopOrderSubmitView.showMessage(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView, WeShopOrderSubmitView.getHostActivity(this.priceRunnable.receiverResultListener.m_WeShopOrderSubmitView), this.response.status.message);
		}
		return;
	}
}
