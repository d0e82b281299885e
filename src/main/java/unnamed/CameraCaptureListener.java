/*
 * Click handler that starts a camera capture for the album and writes the photo to a fixed file
 * under the app's external files folder. The path is stored on WeShopAlbumView, and the capture
 * starts through startActivityForResult with request code 50001. A full list makes the view shake,
 * and unmounted storage shows a dialog with the storage state.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import cn.zhui.client3213690.view.WeShopAlbumView;

import java.io.File;
import java.io.IOException;

final class CameraCaptureListener
  implements View.OnClickListener
{
  private AlbumViewHolder albumHolder;

  CameraCaptureListener(AlbumViewHolder albumHolder)
  {
    this.albumHolder = albumHolder;
  }

  @Override
  public final void onClick(View v)
  {
    // Capture runs only below 10 list entries; at 10 the shake animation plays instead.
    if (WeShopAlbumView.getImages(this.albumHolder.albumView).size() < 10)
    {
      String state = Environment.getExternalStorageState();
      if (state.equals("mounted"))
      {
        // The path is the same on every capture, e.g. .../Android/data/<package>/files/camera.jpg,
        // so a new photo replaces the last one.
        WeShopAlbumView.setCameraPath(this.albumHolder.albumView, Environment.getExternalStorageDirectory().getAbsolutePath() + File.separatorChar + "Android/data/" + WeShopAlbumView.getActivity(this.albumHolder.albumView).getPackageName() + "/" + "files" + "/" + "camera.jpg");
        File file = new File(WeShopAlbumView.getCameraPath(this.albumHolder.albumView));
        try
        {
          if (!file.exists())
          {
            // Parent folders are made first, since createNewFile fails when they are missing; an
            // IOException is only logged and the capture still starts.
            file.getParentFile().mkdirs();
            file.createNewFile();
          }
        }
        catch (IOException e)
        {
          Logger.logError("AppDebug", "Could not create file.", e);
        }
        Logger.debug("AppDebug", WeShopAlbumView.getCameraPath(this.albumHolder.albumView));
        Uri uri = Uri.fromFile(file);
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra("output", uri);
        WeShopAlbumView.getActivity(this.albumHolder.albumView).startActivityForResult(intent, 50001);
      }
      else
      {
        new AlertDialog.Builder(WeShopAlbumView.getActivity(this.albumHolder.albumView)).setMessage(WeShopAlbumView.getActivity(this.albumHolder.albumView).getString(R.string.picker_storage_unavailable) + state).setCancelable(true).create().show();
      }
    }
    else
    {
      WeShopAlbumView.getShakeTarget(this.albumHolder.albumView).startAnimation(WeShopAlbumView.getShakeAnimation(this.albumHolder.albumView));
    }
  }
}
