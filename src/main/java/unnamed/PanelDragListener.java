package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.HtmlModeActivity;

final class PanelDragListener
  implements View.OnTouchListener
{
  private HtmlModeInitTask owner;

  PanelDragListener(HtmlModeInitTask paramHtmlModeInitTask)
  {
    this.owner = paramHtmlModeInitTask;
  }

  /**
   * On release, if moved is unset and the show button is not visible, collapses the panel to the
   * show button. A drag moves this view together with the back button.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    switch (paramMotionEvent.getAction())
    {
    case 0:
      HtmlModeActivity.setLastY(this.owner.host.activity, (int)paramMotionEvent.getRawY());
      HtmlModeActivity.setMoved(this.owner.host.activity, false);
      HtmlModeActivity.setPressed(this.owner.host.activity, true);
      break;
    case 1:
      // Collapses only while the show button is hidden, so repeated releases do not redo it.
      if ((!HtmlModeActivity.isMoved(this.owner.host.activity)) && (HtmlModeActivity.getTopPanelExtender(this.owner.host.activity).getVisibility() != 0))
      {
        HtmlModeActivity.getTopPanelExtender(this.owner.host.activity).setVisibility(0);
        HtmlModeActivity.getBackwardBtn(this.owner.host.activity).setVisibility(8);
        HtmlModeActivity.getTopPanel(this.owner.host.activity).setVisibility(8);
      }
      HtmlModeActivity.setPressed(this.owner.host.activity, false);
      break;
    case 2:
      // drag this button and the back button together, clamped to the screen
      int i = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getLastY(this.owner.host.activity);
      int j = HtmlModeActivity.getBackwardBtn(this.owner.host.activity).getLeft();
      int k = paramView.getLeft();
      int m = i + paramView.getTop();
      int n = HtmlModeActivity.getBackwardBtn(this.owner.host.activity).getRight();
      int i1 = paramView.getRight();
      int i2 = i + paramView.getBottom();
      // 5-pixel threshold as in the back button. E.g. top 10, height 50 and delta -30: top -20
      // clamps to 0 and bottom to 50.
      if ((HtmlModeActivity.isPressed(this.owner.host.activity)) && ((Math.abs(m - paramView.getTop()) > 5) || (Math.abs(i2 - paramView.getBottom()) > 5)))
      {
        if (m < 0)
        {
          m = 0;
          i2 = 0 + paramView.getHeight();
        }
        if (i2 > HtmlModeActivity.getMaxBottom(this.owner.host.activity))
        {
          i2 = HtmlModeActivity.getMaxBottom(this.owner.host.activity);
          m = i2 - paramView.getHeight();
        }
        paramView.layout(k, m, i1, i2);
        HtmlModeActivity.getBackwardBtn(this.owner.host.activity).layout(j, m, n, i2);
        HtmlModeActivity.setLastY(this.owner.host.activity, (int)paramMotionEvent.getRawY());
        HtmlModeActivity.setMoved(this.owner.host.activity, true);
      }
      break;
    default:
      break;
    }
    return false;
  }
}
