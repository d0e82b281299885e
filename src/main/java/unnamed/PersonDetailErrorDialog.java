package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3213690.view.PersonDetailPageView;

/**
 * Shows the detail load error with retry and close buttons.
 */
final class PersonDetailErrorDialog
  implements Runnable
{
  final PersonDetailDataTask task;
  private Exception error;

  PersonDetailErrorDialog(PersonDetailDataTask paramPersonDetailDataTask, Exception paramException)
  {
    this.task = paramPersonDetailDataTask;
    this.error = paramException;
  }

  @Override
  public final void run()
  {
    // Any exception from building or showing the dialog is only logged. The user then gets no
    // dialog.
    try
    {
      new AlertDialog.Builder(PersonDetailPageView.getLoader(this.task.personView)).setIcon(2130837672).setTitle(2131165224).setMessage(this.error.getMessage()).setPositiveButton(2131165223, new PersonDetailRetryListener(this)).setNegativeButton(2131165225, new PersonDetailErrorCancelListener(this)).show();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
}
