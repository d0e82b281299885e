/*
 * Exit button of ModulePageErrorDialog: it finishes the activity returned by getContext of the
 * page view, which it reaches through the dialog's task.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.ModulePageView;

final class ModulePageErrorCancelListener
  implements DialogInterface.OnClickListener
{
  private ModulePageErrorDialog errorDialog;

  ModulePageErrorCancelListener(ModulePageErrorDialog errorDialog)
  {
    this.errorDialog = errorDialog;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ModulePageView.getContext(this.errorDialog.task.modulePageView).finish();
  }
}
