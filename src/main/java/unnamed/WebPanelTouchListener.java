/*
 * Touch listener for a view that drags vertically together with the top panel in HTML mode and, on
 * a tap without a drag, acts as Back: it goes back in the WebView history or, with no history
 * left, asks whether to exit the app. The last Y, pressed and moved flags sit on the activity and
 * are shared with PanelDragListener. It returns true only when it performed a WebView back,
 * consuming that touch.
 */
package unnamed;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import cn.zhui.client3213690.HtmlModeActivity;

final class WebPanelTouchListener
  implements View.OnTouchListener
{
  final HtmlModeInitTask owner;

  WebPanelTouchListener(HtmlModeInitTask owner)
  {
    this.owner = owner;
  }

  public final boolean onTouch(View v, MotionEvent event)
  {
    boolean handled = false;
    switch (event.getAction())
    {
    case MotionEvent.ACTION_DOWN:
      HtmlModeActivity.setLastY(this.owner.host.activity, (int)event.getRawY());
      HtmlModeActivity.setPressed(this.owner.host.activity, true);
      HtmlModeActivity.setMoved(this.owner.host.activity, false);
      break;
    case MotionEvent.ACTION_UP:
      // After a drag the release only clears pressed; it neither goes back nor asks to exit.
      if (HtmlModeActivity.isMoved(this.owner.host.activity))
      {
        HtmlModeActivity.setPressed(this.owner.host.activity, false);
        break;
      }
      if (this.owner.host.activity.webView.canGoBack())
      {
        this.owner.host.activity.webView.goBack();
        handled = true;
        break;
      }
      // The confirm dialog's OK ends the app through ExitConfirmListener.
      new AlertDialog.Builder(this.owner.host.activity).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(R.string.exit_tips).setPositiveButton(R.string.ok, new ExitConfirmListener(this)).setNegativeButton(R.string.cancel, new ExitCancelListener(this)).show();
      break;
    case MotionEvent.ACTION_MOVE:
      // drag this button and the hide button together, clamped to the screen
      int deltaY = (int)event.getRawY() - HtmlModeActivity.getLastY(this.owner.host.activity);
      int left = v.getLeft();
      int panelLeft = HtmlModeActivity.getTopPanel(this.owner.host.activity).getLeft();
      int top = deltaY + v.getTop();
      int right = v.getRight();
      int panelRight = HtmlModeActivity.getTopPanel(this.owner.host.activity).getRight();
      int bottom = deltaY + v.getBottom();
      // Both differences equal deltaY, so only moves over 5 pixels count; smaller ones keep lastY
      // and accumulate. Clamping keeps the height: with height 60 and maxBottom 800, a bottom of
      // 830 becomes 800 and top 740.
      if ((HtmlModeActivity.isPressed(this.owner.host.activity)) && ((Math.abs(top - v.getTop()) > 5) || (Math.abs(bottom - v.getBottom()) > 5)))
      {
        if (top < 0)
        {
          top = 0;
          bottom = 0 + v.getHeight();
        }
        if (bottom > HtmlModeActivity.getMaxBottom(this.owner.host.activity))
        {
          bottom = HtmlModeActivity.getMaxBottom(this.owner.host.activity);
          top = bottom - v.getHeight();
        }
        v.layout(left, top, right, bottom);
        HtmlModeActivity.getTopPanel(this.owner.host.activity).layout(panelLeft, top, panelRight, bottom);
        HtmlModeActivity.setLastY(this.owner.host.activity, (int)event.getRawY());
        HtmlModeActivity.setMoved(this.owner.host.activity, true);
      }
      break;
    default:
      break;
    }
    return handled;
  }
}
