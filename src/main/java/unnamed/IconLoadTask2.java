/*
 * Loads the splash image in the background and shows it on the UI thread. doInBackground treats
 * its first parameter as the image URL and passes it to loadBitmap, which returns a Bitmap or
 * null. onPostExecute sets a non-null bitmap on the image view and flags the splash as loaded. It
 * counts down the shared latch in every case, including a null result, so start-up is never left
 * waiting on this task.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3213690.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask {
    final main activity;
    private Context context;
    private ImageView imageView;
    ArrayList items;

    public IconLoadTask2(main activity, Context context, ImageView imageView, ArrayList items) {
        this.activity = activity;
        this.context = context;
        this.imageView = imageView;
        this.items = items;
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return loadBitmap((String[]) params);
    }

    @Override
    protected final void onPostExecute(Object result) {
        Bitmap bitmap = (Bitmap) result;
        if (bitmap != null) {
            imageView.setImageBitmap(bitmap);
            // A click handler is attached only when the config's splash click type is 0; any other
            // type leaves the image without a handler here.
            if (main.getConfig(activity).splash.clickType == 0) {
                imageView.setOnClickListener(new IconClickListener2(this));
            }
            main.setSplashLoaded(activity, true);
        }
        main.getLatch().countDown();
    }

    // loads the image from the local cache, or downloads, scales and caches it
    private Bitmap loadBitmap(String... params) {
        Bitmap bitmap = null;
        try {
            String iconUrl = params[0];
            // The cache file name is built from a hash of the URL, so each distinct URL maps to
            // its own file and a repeat request for the same URL skips the download.
            String iconfilename = "ZHUI_ICONCACHE_" + DensityUtils.hash(iconUrl) + ".png";
            if (activity.getFileStreamPath(iconfilename).exists()) {
                bitmap = BitmapFactory.decodeFile(activity.getFileStreamPath(iconfilename).getAbsolutePath());
            } else {
                Bitmap tmpBitmap = HttpClient.getBitmap(context, iconUrl);
                int bh = tmpBitmap.getHeight();
                int bw = tmpBitmap.getWidth();
                // The target width is 60% of the display width, and the height keeps the source
                // aspect ratio. For example, a 720 px wide display gives nw = 432, and a 200x100
                // source becomes 432x216.
                int nw = (activity.getWindowManager().getDefaultDisplay().getWidth() * 60) / 100;
                bitmap = Bitmap.createScaledBitmap(tmpBitmap, nw, (bh * nw) / bw, true);
                // A source already at that size is returned itself, and kept.
                if (bitmap != tmpBitmap) {
                    tmpBitmap.recycle();
                }
                // The scaled image is written as PNG to app-private storage, where the existence
                // check above will find it on the next load.
                FileOutputStream fos = activity.openFileOutput(iconfilename, Context.MODE_PRIVATE);
                bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap;
    }
}
