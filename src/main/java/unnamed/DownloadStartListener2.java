/*
 * Catches a WebView download request and asks the user to confirm it before anything is fetched.
 * Confirming passes the URL and the content view's context to DownloadConfirmListener, and
 * cancelling goes to DownloadCancelListener.
 */
package unnamed;

import android.app.AlertDialog;
import android.webkit.DownloadListener;

import cn.zhui.client3213690.MyApplication;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.view.ContentShowView;

public final class DownloadStartListener2 implements DownloadListener
{
	private ContentShowView contentView;
	 
	public DownloadStartListener2(ContentShowView view)
	{
		this.contentView = view;
	}
	
	@Override
	public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength)
	{
		// The dialog is built on MyApplication.currentActivity, not on the content view's context.
		new AlertDialog.Builder(MyApplication.currentActivity)
		.setIcon(R.drawable.tip)
		.setTitle(R.string.alert)
		.setMessage(this.contentView.context.getString(R.string.download_tips))
		.setPositiveButton(R.string.ok, new DownloadConfirmListener(this.contentView.context, url))
		.setNegativeButton(R.string.cancel, new DownloadCancelListener())
		.show();
	}
}
