package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.HtmlModeActivity;

final class WebPanelTouchListener
  implements View.OnTouchListener
{
  final HtmlModeInitTask owner;

  WebPanelTouchListener(HtmlModeInitTask paramHtmlModeInitTask)
  {
    this.owner = paramHtmlModeInitTask;
  }

  /**
   * Button that goes back in the web history, or asks to exit when there is no history. A drag
   * moves it instead. Returns true only after navigating back.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    boolean bool = false;
    switch (paramMotionEvent.getAction())
    {
    // Down: remember the raw Y and arm dragging, with no movement yet.
    case 0:
      HtmlModeActivity.setLastY(this.owner.host.activity, (int)paramMotionEvent.getRawY());
      HtmlModeActivity.setPressed(this.owner.host.activity, true);
      HtmlModeActivity.setMoved(this.owner.host.activity, false);
      break;
    // Up after a drag only releases the press, so a drag never triggers back or exit.
    case 1:
      if (HtmlModeActivity.isMoved(this.owner.host.activity))
      {
        HtmlModeActivity.setPressed(this.owner.host.activity, false);
        break;
      }
      if (this.owner.host.activity.webView.canGoBack())
      {
        this.owner.host.activity.webView.goBack();
        bool = true;
        break;
      }
      new AlertDialog.Builder(this.owner.host.activity).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(R.string.exit_tips).setPositiveButton(R.string.ok, new ExitConfirmListener(this)).setNegativeButton(R.string.cancel, new ExitCancelListener(this)).show();
      break;
    case 2:
      // drag this button and the hide button together, clamped to the screen
      int i = (int)paramMotionEvent.getRawY() - HtmlModeActivity.getLastY(this.owner.host.activity);
      int j = paramView.getLeft();
      int k = HtmlModeActivity.getTopPanel(this.owner.host.activity).getLeft();
      int m = i + paramView.getTop();
      int n = paramView.getRight();
      int i1 = HtmlModeActivity.getTopPanel(this.owner.host.activity).getRight();
      int i2 = i + paramView.getBottom();
      // Moves of 5 pixels or less are ignored, so a tap with slight jitter still counts as a tap.
      // E.g. top 3 with delta -10 clamps to 0.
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
        paramView.layout(j, m, n, i2);
        HtmlModeActivity.getTopPanel(this.owner.host.activity).layout(k, m, i1, i2);
        HtmlModeActivity.setLastY(this.owner.host.activity, (int)paramMotionEvent.getRawY());
        HtmlModeActivity.setMoved(this.owner.host.activity, true);
      }
      break;
    default:
      break;
    }
    return bool;
  }
}
