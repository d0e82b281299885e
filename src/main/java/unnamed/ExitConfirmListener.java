/*
 * Positive-button handler of the exit dialog shown by WebPanelTouchListener: it sets the HTML-mode
 * activity's result to OK, finishes every activity the application tracks, then ends the process.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.zhui.client3213690.MyApplication;

final class ExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private WebPanelTouchListener owner;

  ExitConfirmListener(WebPanelTouchListener owner)
  {
    this.owner = owner;
  }

  public final void onClick(DialogInterface dialog, int which)
  {
    this.owner.owner.host.activity.setResult(Activity.RESULT_OK);
    MyApplication.instance.finishAll();
    System.exit(0);
  }
}
