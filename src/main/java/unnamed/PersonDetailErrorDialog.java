/*
 * Runnable that PersonDetailDataTask posts after an exception; it shows the exception message with
 * Retry and OK buttons. Any exception raised while building or showing the dialog is printed, and
 * no dialog appears.
 */
package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3213690.view.PersonDetailPageView;

final class PersonDetailErrorDialog
  implements Runnable
{
  /**
   * Package-private so both button listeners reach the page view.
   */
  final PersonDetailDataTask task;
  private Exception error;

  PersonDetailErrorDialog(PersonDetailDataTask task, Exception error)
  {
    this.task = task;
    this.error = error;
  }

  @Override
  public final void run()
  {
    try
    {
      new AlertDialog.Builder(PersonDetailPageView.getHostActivity(this.task.personView)).setIcon(R.drawable.tip).setTitle(R.string.alert).setMessage(this.error.getMessage()).setPositiveButton(R.string.retry, new PersonDetailRetryListener(this)).setNegativeButton(R.string.btn_ok, new PersonDetailErrorCancelListener(this)).show();
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
