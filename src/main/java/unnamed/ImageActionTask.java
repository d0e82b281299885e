/*
 * Sends an image's source id to the ImageAction endpoint in the background and toasts the reply's
 * status message on the UI thread.
 */
package unnamed;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.Toast;

import cn.zhui.client3213690.ImageViewerActivity;

/** Runs the image's action on the server (ImageAction) and toasts the reply's message or the error. */
public final class ImageActionTask extends AsyncTask<String, Void, String> {
    private final ImageViewerActivity activity;
    private final String source;

    public ImageActionTask(ImageViewerActivity activity, String source) {
        this.activity = activity;
        this.source = source;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            String url = ServerConfig.getServerUrl(activity, "") + "/image/ImageAction." + ServerConfig.extension + "?SourceID=" + Uri.encode(source) + ServerConfig.getCommonParams(activity);
            // No caching, so each action reaches the server.
            return new ResponseStatus(HttpClient.request(activity, url, 0, false, false).getNode("StatusInfo")).message;
        } catch (Exception e) {
            // Falls back to toString when the exception has no message, so the toast still has
            // text.
            return e.getMessage() != null ? e.getMessage() : e.toString();
        }
    }

    @Override
    protected void onPostExecute(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }
}
