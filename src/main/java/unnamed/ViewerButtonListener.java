/*
 * Each tap toggles the image viewer's controller; the clicked view itself is not used.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.ImageViewerActivity;

public final class ViewerButtonListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ViewerButtonListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    this.activity.controller.toggle();
  }
}
