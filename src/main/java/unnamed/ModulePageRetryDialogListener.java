/*
 * Retry button of ModulePageErrorDialog: it shows the progress dialog again, then runs the data
 * task held by the page view on a new thread, so the fetch stays off the UI thread that delivers
 * the click.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.ModulePageView;

final class ModulePageRetryDialogListener
  implements DialogInterface.OnClickListener
{
  private ModulePageErrorDialog errorDialog;

  ModulePageRetryDialogListener(ModulePageErrorDialog errorDialog)
  {
    this.errorDialog = errorDialog;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    ModulePageView.getProgressDialog(this.errorDialog.task.modulePageView).show();
    new Thread(ModulePageView.getDataTask(this.errorDialog.task.modulePageView)).start();
  }
}
