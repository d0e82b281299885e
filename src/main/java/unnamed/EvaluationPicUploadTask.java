/*
 * Uploads one chosen picture off the UI thread: doInBackground POSTs the file's raw bytes with the
 * file name in the query, and onPostExecute reads the JSON reply on the UI thread. A success marks
 * the picture fully uploaded, records the returned picId as a new PicGroup on the view and
 * refreshes the picture adapter, which makes that cell opaque. Any failure shows either the
 * exception's message or the server's status message.
 */
package unnamed;

import android.net.Uri;
import android.os.AsyncTask;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.view.WeShopEvaluationView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/** Uploads one picture of the review (its file, POSTed to WsPicUpload); the id the server gives it joins the review's PicGroups. */
public final class EvaluationPicUploadTask extends AsyncTask<Void, Void, ReplyNode> {
	private final WeShopEvaluationView view;
	private final AlbumImage pic;
	private String error;

	public EvaluationPicUploadTask(WeShopEvaluationView view, int position) {
		this.view = view;
		// The picture is fixed when the task is built, so the upload keeps this file even if the
		// adapter's positions change later.
		this.pic = WeShopEvaluationView.getPicAdapter(view).getPic(position);
	}

	@Override
	protected final ReplyNode doInBackground(Void... params) {
		BaseActivity activity = WeShopEvaluationView.getActivity(this.view);
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(ServerConfig.getServerUrl(activity, "") + "/weshop/order/WsPicUpload."
					+ ServerConfig.extension + "?Name=" + Uri.encode(new File(this.pic.url).getName()) + ServerConfig.getCommonParams(activity)).openConnection();
			connection.setDoOutput(true);
			connection.setRequestMethod("POST");
			OutputStream out = connection.getOutputStream();
			copy(new FileInputStream(this.pic.url), out);
			out.close();
			ByteArrayOutputStream reply = new ByteArrayOutputStream();
			copy(connection.getInputStream(), reply);
			connection.disconnect();
			return new ReplyNode(new JSONObject(reply.toString("UTF-8")));
		} catch (Exception e) {
			// Kept so onPostExecute, which only receives null, can show why the upload failed.
			this.error = e.getMessage();
			return null;
		}
	}

	private static void copy(InputStream in, OutputStream out) throws Exception {
		byte[] buffer = new byte[8192];
		// Copies until read reports the end of the stream; only the input is closed here, and the
		// caller closes the output.
		for (int n; (n = in.read(buffer)) > 0; ) {
			out.write(buffer, 0, n);
		}
		in.close();
	}

	@Override
	protected final void onPostExecute(ReplyNode reply) {
		ResponseStatus status = reply == null ? null : new ResponseStatus(reply.getNode("StatusInfo"));
		// A null status means the request itself failed, so the stored exception message is shown
		// instead of a server message.
		if (status == null || !status.success) {
			WeShopEvaluationView.showMessage(this.view, WeShopEvaluationView.getActivity(this.view), status == null ? this.error : status.message);
			return;
		}
		this.pic.uploadProgress = 100;
		PicGroup group = new PicGroup();
		group.items.add(new PicIdItem(reply.getString("picId")));
		WeShopEvaluationView.getPicGroups(this.view).add(group);
		WeShopEvaluationView.getPicAdapter(this.view).notifyDataSetChanged();
	}
}
