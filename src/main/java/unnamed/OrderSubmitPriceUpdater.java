package unnamed;

import cn.zhui.client3213690.view.WeShopOrderSubmitView;

/**
 * Applies a price response to the order submit view. Freight and coupon amounts are swapped in and
 * out of the running total instead of recomputing it.
 */
final class OrderSubmitPriceUpdater implements Runnable {
	private ReceiverPriceRunnable outer;
	private PriceResult response;
	
	OrderSubmitPriceUpdater(ReceiverPriceRunnable outer, PriceResult response) {
		this.outer = outer;
		this.response = response;
	}
	
	public final void run() {
		// On a failed status nothing in the view changes; only the status message is shown in a
		// dialog.
		if (this.response.status.success) {
			WeShopOrderSubmitView.setPriceResult(this.outer.receiverResultListener.m_WeShopOrderSubmitView, this.response);
			// Runs only when a freight option exists and the selected one has a non-empty price,
			// so parseDouble never gets an empty string.
			if (this.response.freight.count > 0 && this.response.freight.selected != null && this.response.freight.selected.price != null && !this.response.freight.selected.price.equals("")) {
				// 先减去旧运费，再计入新运费
				WeShopOrderSubmitView.subtractFromTotal(this.outer.receiverResultListener.m_WeShopOrderSubmitView, WeShopOrderSubmitView.getFreightPrice(this.outer.receiverResultListener.m_WeShopOrderSubmitView));
				WeShopOrderSubmitView.setFreightPrice(this.outer.receiverResultListener.m_WeShopOrderSubmitView, Double.parseDouble(this.response.freight.selected.price));
				WeShopOrderSubmitView.addToTotal(this.outer.receiverResultListener.m_WeShopOrderSubmitView, WeShopOrderSubmitView.getFreightPrice(this.outer.receiverResultListener.m_WeShopOrderSubmitView));
				// The total is shown with two decimals after the currency symbol, for example 12.5
				// becomes "12.50".
				WeShopOrderSubmitView.getTotalPriceText(this.outer.receiverResultListener.m_WeShopOrderSubmitView).setText(WeShopOrderSubmitView.getCurrencySymbol(this.outer.receiverResultListener.m_WeShopOrderSubmitView) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.outer.receiverResultListener.m_WeShopOrderSubmitView)) }));
			}
			// The same swap is done for the coupon, a discount: the previous amount returns to the
			// total before the new one leaves it, so repeated responses do not stack.
			if (this.response.coupon != null && this.response.coupon.selected != null && !this.response.coupon.selected.price.equals("")) {
				WeShopOrderSubmitView.addToTotal(this.outer.receiverResultListener.m_WeShopOrderSubmitView, WeShopOrderSubmitView.getCouponPrice(this.outer.receiverResultListener.m_WeShopOrderSubmitView));
				WeShopOrderSubmitView.setCouponPrice(this.outer.receiverResultListener.m_WeShopOrderSubmitView, Double.parseDouble(this.response.coupon.selected.price));
				WeShopOrderSubmitView.subtractFromTotal(this.outer.receiverResultListener.m_WeShopOrderSubmitView, WeShopOrderSubmitView.getCouponPrice(this.outer.receiverResultListener.m_WeShopOrderSubmitView));
				WeShopOrderSubmitView.getTotalPriceText(this.outer.receiverResultListener.m_WeShopOrderSubmitView).setText(WeShopOrderSubmitView.getCurrencySymbol(this.outer.receiverResultListener.m_WeShopOrderSubmitView) + String.format("%.2f", new Object[] { Double.valueOf(WeShopOrderSubmitView.getTotalPrice(this.outer.receiverResultListener.m_WeShopOrderSubmitView)) }));
			}
		} else {
			WeShopOrderSubmitView.showMessage(this.outer.receiverResultListener.m_WeShopOrderSubmitView, WeShopOrderSubmitView.getHostActivity(this.outer.receiverResultListener.m_WeShopOrderSubmitView), this.response.status.message);
		}
		return;
	}
}
