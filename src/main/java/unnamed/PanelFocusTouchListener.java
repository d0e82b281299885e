/*
 * When the settings' autoHide is on and the top-panel extender is showing, a touch hides the
 * extender and brings back the back button and top panel; on down or up the view then requests
 * focus if it lacks it. It returns false, leaving the event to the view.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.HtmlModeActivity;

final class PanelFocusTouchListener
  implements View.OnTouchListener
{
  private HtmlModeInitTask owner;

  PanelFocusTouchListener(HtmlModeInitTask owner)
  {
    this.owner = owner;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    if ((this.owner.host.activity.settings.autoHide) && (HtmlModeActivity.getTopPanelExtender(this.owner.host.activity).getVisibility() == View.VISIBLE))
    {
      HtmlModeActivity.getTopPanelExtender(this.owner.host.activity).setVisibility(View.GONE);
      HtmlModeActivity.getBackwardBtn(this.owner.host.activity).setVisibility(View.VISIBLE);
      HtmlModeActivity.getTopPanel(this.owner.host.activity).setVisibility(View.VISIBLE);
    }
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
    case MotionEvent.ACTION_UP:
      if (!v.hasFocus())
        v.requestFocus();
      break;
    default:
      break;
    }
    return false;
  }
}
