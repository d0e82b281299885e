package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3213690.view.ModulePageView;

/**
 * Shows the load error with retry and close buttons.
 */
final class ModulePageErrorDialog
  implements Runnable
{
  final ModulePageDataTask task;
  private Exception error;

  ModulePageErrorDialog(ModulePageDataTask paramModulePageDataTask, Exception paramException)
  {
    this.task = paramModulePageDataTask;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    // The message is the exception's own message, which can be null.
    new AlertDialog.Builder(ModulePageView.getContext(this.task.modulePageView)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new ModulePageRetryDialogListener(this)).setNegativeButton(2131165275, new ModulePageErrorCancelListener(this)).show();
  }
}
