package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3213690.HtmlModeActivity;

import java.io.FileOutputStream;
import java.util.ArrayList;

/**
 * Loads the banner icon in the background. Whatever the result, the activity's latch is counted
 * down once, so anything waiting on it is released.
 */
public final class IconLoadTask extends AsyncTask
{
  final HtmlModeActivity activity;
  private Context context;
  private ImageView imageView;
  ArrayList items;

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadIcon((String[])paramArrayOfObject);
  }

  /**
   * A null bitmap leaves the image and click listener untouched and the banner not marked loaded.
   * The latch still counts down.
   */
  protected final void onPostExecute(Object paramObject)
  {
    Bitmap localBitmap = (Bitmap)paramObject;
    if (localBitmap != null)
    {
      this.imageView.setImageBitmap(localBitmap);
      if (this.activity.bannerConfig.clickAction == 0)
        this.imageView.setOnClickListener(new IconClickListener(this));
      HtmlModeActivity.setBannerLoaded(this.activity, true);
    }
    HtmlModeActivity.getLatch().countDown();
  }

  public IconLoadTask(HtmlModeActivity paramHtmlModeActivity, Context paramContext, ImageView paramImageView, ArrayList paramArrayList)
  {
    this.activity = paramHtmlModeActivity;
    this.context = paramContext;
    this.imageView = paramImageView;
    this.items = paramArrayList;
  }

  // loads the icon from the file cache, or downloads, scales to 60% of screen width and caches it
  private Bitmap loadIcon(String[] paramArrayOfString)
  {
    Bitmap localBitmap = null;
    try
    {
      String str = paramArrayOfString[0];
      // The cache file name comes from the hashed URL, so each URL maps to one cached file.
      String str1 = "ZHUI_ICONCACHE_" + DensityUtils.hash(str) + ".png";
      if (this.activity.getFileStreamPath(str1).exists())
      {
        localBitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(str1).getAbsolutePath());
      }
      else
      {
        Bitmap localBitmap1 = HttpClient.getBitmap(this.context, str);
        int i = localBitmap1.getHeight();
        int j = localBitmap1.getWidth();
        // Width is 60% of the screen and the height keeps the aspect ratio. E.g. a 720-px screen
        // and a 200x100 source give 432x216.
        int k = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        localBitmap = Bitmap.createScaledBitmap(localBitmap1, k, i * k / j, true);
        // A source already at that size is returned itself, and kept.
        if (localBitmap != localBitmap1)
          localBitmap1.recycle();
        FileOutputStream localFileOutputStream = this.activity.openFileOutput(str1, 0);
        localBitmap.compress(Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
        localFileOutputStream.close();
      }
    }
    catch (Exception localException)
    {
      // Any failure returns null, unless only the cache write failed; then the scaled bitmap is
      // still returned.
      localException.printStackTrace();
    }
    return localBitmap;
  }
}
