/*
 * Keeps the viewer's controller visible on every touch and returns false, so the touched view
 * still processes the event normally.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.ImageViewerActivity;

public final class ViewerTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ViewerTouchListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    this.activity.controller.keepVisible();
    return false;
  }
}
