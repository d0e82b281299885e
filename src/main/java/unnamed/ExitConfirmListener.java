package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.MyApplication;

final class ExitConfirmListener
  implements DialogInterface.OnClickListener
{
  private WebPanelTouchListener owner;

  ExitConfirmListener(WebPanelTouchListener paramWebPanelTouchListener)
  {
    this.owner = paramWebPanelTouchListener;
  }

  /**
   * Reports RESULT_OK, lets the application run exitAll, then ends the process with System.exit.
   */
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    this.owner.owner.host.activity.setResult(-1);
    MyApplication.instance.finishAll();
    System.exit(0);
  }
}
