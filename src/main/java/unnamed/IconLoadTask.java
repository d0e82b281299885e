/*
 * Fetches a banner icon for the HTML-mode activity, from a per-URL PNG cache in app-private
 * storage or else by download, and shows it on the given ImageView. The URL is the first task
 * parameter. onPostExecute runs on the UI thread, marks the banner loaded and, when the banner's
 * click action is 0, makes the icon open the first action item. The activity's latch is counted
 * down after every run, loaded or not, so anything awaiting it is released even when loading
 * fails.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3213690.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask extends AsyncTask
{
  final HtmlModeActivity activity;
  private Context context;
  private ImageView imageView;
  ArrayList items;

  protected final Object doInBackground(Object[] params)
  {
    return loadIcon((String[])params);
  }

  protected final void onPostExecute(Object result)
  {
    Bitmap bitmap = (Bitmap)result;
    if (bitmap != null)
    {
      this.imageView.setImageBitmap(bitmap);
      if (this.activity.bannerConfig.clickAction == 0)
        this.imageView.setOnClickListener(new IconClickListener(this));
      HtmlModeActivity.setBannerLoaded(this.activity, true);
    }
    HtmlModeActivity.getLatch().countDown();
  }

  public IconLoadTask(HtmlModeActivity activity, Context context, ImageView imageView, ArrayList items)
  {
    this.activity = activity;
    this.context = context;
    this.imageView = imageView;
    this.items = items;
  }

  // loads the icon from the file cache, or downloads, scales to 60% of screen width and caches it
  private Bitmap loadIcon(String[] urls)
  {
    Bitmap bitmap = null;
    try
    {
      String url = urls[0];
      String fileName = "ZHUI_ICONCACHE_" + DensityUtils.hash(url) + ".png";
      if (this.activity.getFileStreamPath(fileName).exists())
      {
        bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(fileName).getAbsolutePath());
      }
      else
      {
        Bitmap source = HttpClient.getBitmap(this.context, url);
        int height = source.getHeight();
        int width = source.getWidth();
        // Example: a 1080-pixel-wide screen gives targetWidth 648; a 300×100 source then scales to
        // 648×216, keeping its aspect ratio.
        int targetWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        bitmap = Bitmap.createScaledBitmap(source, targetWidth, height * targetWidth / width, true);
        // A source already at that size is returned itself, and kept.
        if (bitmap != source)
          source.recycle();
        FileOutputStream out = this.activity.openFileOutput(fileName, Context.MODE_PRIVATE);
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, out);
        out.close();
      }
    }
    catch (Exception e)
    {
      // The method returns whatever bitmap existed before the exception: null if download or
      // decode failed, the scaled bitmap if only writing the cache failed.
      e.printStackTrace();
    }
    return bitmap;
  }
}
