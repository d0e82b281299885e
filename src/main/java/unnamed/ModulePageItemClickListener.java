package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3213690.view.ModulePageView;

/**
 * Handles a tap on the list built from a failed status.
 */
public final class ModulePageItemClickListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private CharSequence[] items;
  private ModulePageView pageView;
  private ResponseStatus result;

  public ModulePageItemClickListener(ModulePageView paramModulePageView, ResponseStatus paramResponseStatus, Context paramContext, CharSequence[] paramArrayOfCharSequence)
  {
    this.pageView = paramModulePageView;
    this.result = paramResponseStatus;
    this.context = paramContext;
    this.items = paramArrayOfCharSequence;
  }

  @Override
  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
  {
    // Indexes below the size launch the matching action item.
    if (paramInt < this.result.actions.size())
    {
      ActionLauncher.launch(this.context, (ActionItem)this.result.actions.get(paramInt), null);
    }
    else if ((paramInt == this.result.actions.size()) && (!this.result.noRetry))
    {
      new Thread(ModulePageView.getDataTask(this.pageView)).start();
    }
    else
    {
      CharSequence[] arrayOfCharSequence = this.items;
    }
  }
}
