/*
 * Retry button of PersonDetailErrorDialog: it starts the view's data task on a new thread, then
 * shows the progress dialog, which that task dismisses on success or on an exception.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.PersonDetailPageView;

final class PersonDetailRetryListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailErrorDialog errorDialog;

  PersonDetailRetryListener(PersonDetailErrorDialog errorDialog)
  {
    this.errorDialog = errorDialog;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    new Thread(PersonDetailPageView.getDataTask(this.errorDialog.task.personView)).start();
    PersonDetailPageView.getProgressDialog(this.errorDialog.task.personView).show();
  }
}
