/*
 * Touch listener for a view that drags vertically together with the back button in HTML mode and,
 * on a plain tap, opens the top-panel extender. The last Y, moved and pressed flags live on the
 * activity and are shared with WebPanelTouchListener, so a gesture on either view resets and reads
 * the same state. It returns false so the view still receives the event.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.HtmlModeActivity;

final class PanelDragListener
  implements View.OnTouchListener
{
  private HtmlModeInitTask owner;

  PanelDragListener(HtmlModeInitTask owner)
  {
    this.owner = owner;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setLastY(this.owner.host.activity, (int)event.getRawY());
      HtmlModeActivity.setMoved(this.owner.host.activity, false);
      HtmlModeActivity.setPressed(this.owner.host.activity, true);
      break;
    case MotionEvent.ACTION_UP:
      // A tap with no drag shows the extender and hides both the back button and the top panel; a
      // tap while the extender is already showing changes nothing.
      if ((!HtmlModeActivity.isMoved(this.owner.host.activity)) && (HtmlModeActivity.getTopPanelExtender(this.owner.host.activity).getVisibility() != View.VISIBLE))
      {
        HtmlModeActivity.getTopPanelExtender(this.owner.host.activity).setVisibility(View.VISIBLE);
        HtmlModeActivity.getBackwardBtn(this.owner.host.activity).setVisibility(View.GONE);
        HtmlModeActivity.getTopPanel(this.owner.host.activity).setVisibility(View.GONE);
      }
      HtmlModeActivity.setPressed(this.owner.host.activity, false);
      break;
    case MotionEvent.ACTION_MOVE:
      // drag this button and the back button together, clamped to the screen
      int deltaY = (int)event.getRawY() - HtmlModeActivity.getLastY(this.owner.host.activity);
      int backLeft = HtmlModeActivity.getBackwardBtn(this.owner.host.activity).getLeft();
      int left = v.getLeft();
      int top = deltaY + v.getTop();
      int backRight = HtmlModeActivity.getBackwardBtn(this.owner.host.activity).getRight();
      int right = v.getRight();
      int bottom = deltaY + v.getBottom();
      // top - v.getTop() and bottom - v.getBottom() both equal deltaY, so a move must exceed 5
      // pixels; smaller moves leave lastY unchanged and add up until they pass it. Example: lastY
      // 400, then raw Y 403 and 407 give deltaY 3 (ignored) and then 7 (moved).
      if ((HtmlModeActivity.isPressed(this.owner.host.activity)) && ((Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5)))
      {
        if (top < 0)
        {
          top = 0;
          bottom = 0 + v.getHeight();
        }
        // Clamping keeps the height within [0, maxBottom]: with height 60 and maxBottom 800, a
        // bottom of 820 becomes 800 and top 740.
        if (bottom > HtmlModeActivity.getMaxBottom(this.owner.host.activity))
        {
          bottom = HtmlModeActivity.getMaxBottom(this.owner.host.activity);
          top = bottom - v.getHeight();
        }
        v.layout(left, top, right, bottom);
        HtmlModeActivity.getBackwardBtn(this.owner.host.activity).layout(backLeft, top, backRight, bottom);
        HtmlModeActivity.setLastY(this.owner.host.activity, (int)event.getRawY());
        HtmlModeActivity.setMoved(this.owner.host.activity, true);
      }
      break;
    default:
      break;
    }
    return false;
  }
}
