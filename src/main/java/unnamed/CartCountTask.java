/*
 * Fetches the shopping-cart item count off the main thread and shows it. The background step
 * builds the cart URL from the server URL, a fixed path, the server extension and the common
 * parameters, then wraps the reply in a CartCountResult. On the main thread the count goes into
 * MyApplication.cartCount and is then either written to the count view or used to refresh the
 * adapter. A failed status or a null result is reported through ActionLauncher.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import cn.zhui.client3213690.MyApplication;

/**
 * 购物车数量
 */
public final class CartCountTask extends AsyncTask {

	private Context context;
	private TextView countView;
	private ItemAdapter adapter;
	private boolean hideWhenEmpty = false; // 为true时不显示数量

	private CartCountResult cartCount;

	/**
	 * 所载入数据为购物车数量
	 */
	public CartCountTask(Context context, TextView countView,
			ItemAdapter adapter, boolean hideWhenEmpty) {
		this.context = context;
		this.countView = countView;
		this.adapter = adapter;
		this.hideWhenEmpty = hideWhenEmpty;
	}

	/**
	 * 在后台线程中执行
	 */
	protected final Object doInBackground(Object[] params) {
		return loadCartCount();
	}

	/**
	 * 获得数据后在主线程执行</br> 1、如数据正常，则更新购物车数量显示，</br>
	 * ２、如数据不正常，，则提示载入失败信息
	 */
	@Override
	protected final void onPostExecute(Object result) {
		CartCountResult asynResult = (CartCountResult) result;
		if (asynResult != null) {
			if (asynResult.status.success) {
				MyApplication.cartCount = cartCount.count;
				// The count view is changed only when no adapter was given. When there is an
				// adapter, the list is refreshed instead.
				if (null != countView && adapter == null) {
					if (cartCount.count > 0) {
						// With hideWhenEmpty set, a positive count still hides the view, although
						// its text is updated below.
						if (hideWhenEmpty) {
							countView.setVisibility(View.GONE);
						} else {
							countView.setVisibility(View.VISIBLE);
						}
						countView.setText(cartCount.count + "");
					} else {
						countView.setVisibility(View.GONE);
					}
				}
				if (adapter != null) {
					adapter.notifyDataSetChanged();
				}
			} else {
				ActionLauncher.showError((Activity) context,
						asynResult.status.message, asynResult.status);
			}
		} else {
			// A null result means the request threw before cartCount was set, so a generic
			// connection-failure message is shown.
			ActionLauncher.showError((Activity) context,
					context.getString(R.string.connect_fail_toast), null);
		}
		super.onPostExecute(result);
	}

	/**
	 * 应用于极简商店， 购物车数量的载入并显示
	 */
	private CartCountResult loadCartCount() {
		try {

			Context requestContext = context;
			String domainName = "";
			String requestURI = "/weshop/order/WsShopCartListSimple";
			String attach = ServerConfig.getCommonParams(requestContext);
			String url = ServerConfig.getServerUrl(requestContext, domainName)
					+ requestURI + "." + ServerConfig.extension + "?" + attach;
			ReplyNode result = HttpClient.request(requestContext, url, 0, true,
					false);
			cartCount = new CartCountResult(result);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return cartCount;
	}
}
