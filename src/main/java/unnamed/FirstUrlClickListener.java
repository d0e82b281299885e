/*
 * When the application-wide first URL is set, opens it through ActionLauncher as an action with id
 * 20, type 10 and the URL as its source id. A null or empty value shows the register-URL-empty
 * toast instead.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.zhui.client3213690.MyApplication;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.WeShopLoginView;

public final class FirstUrlClickListener implements View.OnClickListener {
	private WeShopLoginView view;

	public FirstUrlClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (MyApplication.firstUrl != null && !MyApplication.firstUrl.equals("")) {
			ActionItem actionItem = new ActionItem();
			actionItem.actionId = 20;
			actionItem.actionType = 10;
			actionItem.sourceId = MyApplication.firstUrl;
			ActionLauncher.launch(WeShopLoginView.getActivity(this.view), actionItem, null);
		} else {
			String toastMsg = WeShopLoginView.getActivity(this.view)
					.getResources()
					.getString(R.string.weshop_login_register_url_empty);
			Toast.makeText(WeShopLoginView.getActivity(this.view), toastMsg, Toast.LENGTH_SHORT).show();
		}
	}
}
