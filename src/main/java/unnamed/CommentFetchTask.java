/*
 * doInBackground builds the WsItemComments URL from the page's item id and parses the reply into
 * CommentItem rows. It keeps the reply's status in a field. onPostExecute then either gives the
 * rows to the page or shows a message.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopDetailPageView;

import java.util.ArrayList;

/** Loads the item's comments (WsItemComments) into the detail page's comment list. */
public final class CommentFetchTask extends AsyncTask {
	private WeShopDetailPageView page;
	/**
	 * Written in the background step and read in onPostExecute. It stays null when the request
	 * throws, which is why a null result is checked before the status.
	 */
	private ResponseStatus status;

	public CommentFetchTask(WeShopDetailPageView page) {
		this.page = page;
	}

	@Override
	protected final Object doInBackground(Object[] params) {
		try {
			BaseActivity context = WeShopDetailPageView.getActivity(page);
			String url = ServerConfig.getServerUrl(context, "") + "/weshop/item/WsItemComments." + ServerConfig.extension
					+ "?ItemID=" + WeShopDetailPageView.getDetail(page).itemId + ServerConfig.getCommonParams(context);
			ReplyNode reply = HttpClient.request(context, url, 0, false, false);
			status = new ResponseStatus(reply.getNode("StatusInfo"));
			ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
			for (ReplyNode row : reply.getList("comments")) {
				comments.add(new CommentItem(row));
			}
			return comments;
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	@Override
	protected final void onPostExecute(Object result) {
		BaseActivity activity = WeShopDetailPageView.getActivity(page);
		if (result != null && status.success) {
			WeShopDetailPageView.setComments(page, (ArrayList) result);
		} else {
			// A null result means the request or the parsing threw, so the generic connection text
			// is shown. Otherwise the server's own message explains the failure.
			WeShopDetailPageView.showMessage(page, activity, result == null ? activity.getString(R.string.connect_fail_toast) : status.message);
		}
	}
}
