/*
 * Negative button of PersonDetailErrorDialog. It reaches the page view through the dialog's task,
 * so the activity it finishes is the one hosting the failed load.
 */
package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.PersonDetailPageView;

/**
 * Closing the error dialog finishes the host activity.
 */
final class PersonDetailErrorCancelListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailErrorDialog errorDialog;

  PersonDetailErrorCancelListener(PersonDetailErrorDialog errorDialog)
  {
    this.errorDialog = errorDialog;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    PersonDetailPageView.getHostActivity(this.errorDialog.task.personView).finish();
  }
}
