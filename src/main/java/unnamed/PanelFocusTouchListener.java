package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.HtmlModeActivity;

final class PanelFocusTouchListener
  implements View.OnTouchListener
{
  private HtmlModeInitTask owner;

  PanelFocusTouchListener(HtmlModeInitTask paramHtmlModeInitTask)
  {
    this.owner = paramHtmlModeInitTask;
  }

  /**
   * If auto-hide is on and the panel is collapsed, any touch expands it. Down and up then give the
   * view focus. Returning false lets the view still handle the touch.
   */
  public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
    if ((this.owner.host.activity.settings.autoHide) && (HtmlModeActivity.getTopPanelExtender(this.owner.host.activity).getVisibility() == 0))
    {
      HtmlModeActivity.getTopPanelExtender(this.owner.host.activity).setVisibility(8);
      HtmlModeActivity.getBackwardBtn(this.owner.host.activity).setVisibility(0);
      HtmlModeActivity.getTopPanel(this.owner.host.activity).setVisibility(0);
    }
    switch (paramMotionEvent.getAction())
    {
    case 0:
    case 1:
      if (!paramView.hasFocus())
        paramView.requestFocus();
      break;
    default:
      break;
    }
    return false;
  }
}
