/*
 * Runnable that ModulePageDataTask posts after an exception. It shows the exception message with
 * Retry, which reloads through ModulePageRetryDialogListener, and Exit, which finishes the
 * activity.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3213690.view.ModulePageView;

final class ModulePageErrorDialog
  implements Runnable
{
  /**
   * Package-private so both button listeners reach the page view through it.
   */
  final ModulePageDataTask task;
  private Exception error;

  ModulePageErrorDialog(ModulePageDataTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  @Override
  public final void run()
  {
    new AlertDialog.Builder(ModulePageView.getContext(this.task.modulePageView)).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new ModulePageRetryDialogListener(this)).setNegativeButton(R.string.exit, new ModulePageErrorCancelListener(this)).show();
  }
}
