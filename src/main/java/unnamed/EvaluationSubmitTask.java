/*
 * Sends the evaluation from the thread started by EvaluationSubmitClickListener. The task reads
 * the typed text, then either calls Logger.submitEvaluation for direct submits or requests
 * WsOrderFinish and checks its StatusInfo. Every outcome, including any exception, is posted to
 * the view's UI handler as a runnable, so toasts, messages and finishing run on the UI thread.
 */
package unnamed;

import cn.zhui.client3213690.view.WeShopEvaluationView;

import java.net.URLEncoder;

final class EvaluationSubmitTask implements Runnable {
	final EvaluationSubmitClickListener clickListener;
	private String picIds;

	EvaluationSubmitTask(EvaluationSubmitClickListener clickListener,
			String picIds) {
		this.clickListener = clickListener;
		this.picIds = picIds;
	}

	@Override
	public final void run() {
		try {
			String message = WeShopEvaluationView.getEditText(this.clickListener.view).getText()
					.toString();
			// Empty text with pictures gets the default text; empty text with no pictures is sent
			// empty.
			if (message.equals("") && !this.picIds.equals("")) {
				message = WeShopEvaluationView.getActivity(this.clickListener.view).getString(
						R.string.evaluation_default_text);
			}
			if (this.clickListener.actionItem.directSubmit) {
				OrderResult orderResult = Logger
						.submitEvaluation(WeShopEvaluationView.getActivity(this.clickListener.view),
								0L, message, 0L, 0L, 0L, this.picIds,
								WeShopEvaluationView.getOrderParams(this.clickListener.view));
				// A failed direct submit posts EvaluationSuccessRunnable, which only shows the
				// status message, and returns before the finishing runnable.
				if (!orderResult.status.success) {
					WeShopEvaluationView.getUiHandler(this.clickListener.view).post(
							new EvaluationSuccessRunnable(this,
									orderResult));
					return;
				}
				WeShopEvaluationView.getUiHandler(this.clickListener.view).post(
						new EvaluationFinishRunnable(this));
			} else {
				// The URL is made of the server base, the WsOrderFinish path with the configured
				// extension, the order params, the encoded text and picture ids, then the common
				// params; encoding turns "7,9," into "7%2C9%2C".
				StringBuffer stringBuffer = new StringBuffer();
				stringBuffer.append(
						ServerConfig.getServerUrl(
								WeShopEvaluationView.getActivity(this.clickListener.view), ""))
						.append("/weshop/order/WsOrderFinish.")
						.append(ServerConfig.extension)
						.append("?")
						.append(WeShopEvaluationView.getOrderParams(this.clickListener.view))
						.append("&msg=").append(URLEncoder.encode(message))
						.append("&PicIds=").append(URLEncoder.encode(this.picIds))
						.append(ServerConfig.getCommonParams(WeShopEvaluationView.getActivity(this.clickListener.view)));
				ResponseStatus responseStatus = new ResponseStatus(
						HttpClient
								.request(WeShopEvaluationView.getActivity(this.clickListener.view),
										stringBuffer.toString(), 0, true, false)
								.getNode("StatusInfo"));
				if (!responseStatus.success) {
					WeShopEvaluationView.getUiHandler(this.clickListener.view).post(
							new EvaluationErrorRunnable(this,
									responseStatus));
					return;
				}
				WeShopEvaluationView.getUiHandler(this.clickListener.view).post(
						new EvaluationCloseRunnable(this));
			}
		} catch (Exception exception) {
			WeShopEvaluationView.getUiHandler(this.clickListener.view).post(
					new EvaluationExceptionRunnable(this, exception));
		}
	}
}
