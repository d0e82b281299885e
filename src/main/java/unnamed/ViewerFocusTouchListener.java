/*
 * Every touch keeps the viewer's controller visible; on down or up the view also requests focus if
 * it lacks it. It always returns false so the view handles the touch as well.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.ImageViewerActivity;

public final class ViewerFocusTouchListener
  implements View.OnTouchListener
{
  private ImageViewerActivity activity;

  public ViewerFocusTouchListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    this.activity.controller.keepVisible();
    switch (event.getAction())
    {
    default:
      return false;
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
    }
    if (v.hasFocus())
      return false;
    v.requestFocus();
    return false;
  }
}
