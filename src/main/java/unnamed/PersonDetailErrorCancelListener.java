package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.PersonDetailPageView;

/**
 * Closing the error dialog finishes the loader.
 */
final class PersonDetailErrorCancelListener
  implements DialogInterface.OnClickListener
{
  private PersonDetailErrorDialog errorDialog;

  PersonDetailErrorCancelListener(PersonDetailErrorDialog paramPersonDetailErrorDialog)
  {
    this.errorDialog = paramPersonDetailErrorDialog;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Ends the screen, so nothing loads again.
    PersonDetailPageView.getLoader(this.errorDialog.task.personView).finish();
  }
}
