package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.util.HashMap;

/**
 * Loads images (from the server, or files on the device) off the UI thread into image views,
 * keeping each bitmap in memory once loaded.
 */
public final class ImageLoader {
    private final HashMap<String, Bitmap> bitmaps = new HashMap<String, Bitmap>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Shows the placeholder, then the image at url; a view reused for another URL meanwhile keeps
     * the newer one. Sizes, format and flag are the server's to honour through the URL.
     */
    public final void loadImage(final Context context, final String url, final ImageView view, Bitmap placeholder, int width, int height, String format, int flag) {
        view.setTag(url);
        synchronized (bitmaps) {
            if (bitmaps.containsKey(url)) {
                view.setImageBitmap(bitmaps.get(url));
                return;
            }
        }
        if (placeholder != null) {
            view.setImageBitmap(placeholder);
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // a path on the device (a picked photo) is read from its file
                    final Bitmap bitmap = url.startsWith("/") ? BitmapFactory.decodeFile(url) : HttpClient.getBitmap(context, url);
                    synchronized (bitmaps) {
                        bitmaps.put(url, bitmap);
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (url.equals(view.getTag())) {
                                view.setImageBitmap(bitmap);
                            }
                        }
                    });
                } catch (Exception e) {
                    Logger.logError("ImageLoader", url, e);
                }
            }
        }).start();
    }
}
