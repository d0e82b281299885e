package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.ImageViewerActivity;

public final class ViewerFocusTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ViewerFocusTouchListener(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  /**
   * Keeps the controller visible on any touch, and on down or up gives the view focus if it lacks
   * it. Never consumes the event.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    this.activity.controller.keepVisible();
    switch (paramMotionEvent.getAction())
    {
    default:
      return false;
    case 0:
    case 1:
    }
    if (paramView.hasFocus())
      return false;
    paramView.requestFocus();
    return false;
  }
}
