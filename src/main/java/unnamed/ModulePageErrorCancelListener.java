package unnamed;

import android.content.DialogInterface;

import cn.zhui.client3213690.view.ModulePageView;

/**
 * Closing the error dialog ends the whole screen.
 */
final class ModulePageErrorCancelListener
  implements DialogInterface.OnClickListener
{
  private ModulePageErrorDialog errorDialog;

  ModulePageErrorCancelListener(ModulePageErrorDialog paramModulePageErrorDialog)
  {
    this.errorDialog = paramModulePageErrorDialog;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Finishes the context returned by getContext.
    ModulePageView.getContext(this.errorDialog.task.modulePageView).finish();
  }
}
