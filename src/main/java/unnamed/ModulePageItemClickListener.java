/*
 * Click handler for a list of status choices. Indexes below the action count launch that action.
 * The index just after starts the view's data task again on a new thread, unless noRetry is set.
 * Higher indexes do nothing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.zhui.client3213690.view.ModulePageView;

public final class ModulePageItemClickListener
  implements DialogInterface.OnClickListener
{
  private Context context;
  private CharSequence[] items;
  private ModulePageView pageView;
  private ResponseStatus result;

  public ModulePageItemClickListener(ModulePageView pageView, ResponseStatus result, Context context, CharSequence[] items)
  {
    this.pageView = pageView;
    this.result = result;
    this.context = context;
    this.items = items;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    // With 2 actions, 0 and 1 launch, 2 retries, and 3 is ignored.
    if (which < this.result.actions.size())
    {
      ActionLauncher.launch(this.context, (ActionItem)this.result.actions.get(which), null);
    }
    else if ((which == this.result.actions.size()) && (!this.result.noRetry))
    {
      new Thread(ModulePageView.getDataTask(this.pageView)).start();
    }
  }
}
