package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.view.View;

/**
 * Fetches an image in the background and makes it the target view's background; a failed fetch
 * leaves the background as it was.
 */
public final class AsyncImageTask extends AsyncTask {
    private Context context;
    private View target;
    private String url;

    public AsyncImageTask(Context context, View target, String url) {
        this.context = context;
        this.target = target;
        this.url = url;
    }

    @Override
    protected final Object doInBackground(Object[] objects) {
        try {
            return HttpClient.getBitmap(context, url);
        } catch (Exception exception) {
            exception.printStackTrace();
            return null;
        }
    }

    @Override
    protected final void onPostExecute(Object result) {
        if (result != null) {
            target.setBackground(new BitmapDrawable(context.getResources(), (Bitmap) result));
        }
    }
}
