package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.ImageViewerActivity;

public final class ViewerTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ViewerTouchListener(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  /**
   * Any touch tells the controller to stay visible; returning false leaves the touch to the view.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.controller.keepVisible();
    return false;
  }
}
