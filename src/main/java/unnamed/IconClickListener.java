/*
 * Click handler for the banner icon: if the task has any action items it launches the first,
 * cancels the pending hide-banner runnable and hides the banner at once; with no items a tap does
 * nothing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.HtmlModeActivity;

final class IconClickListener
  implements View.OnClickListener
{
  private IconLoadTask task;

  IconClickListener(IconLoadTask task)
  {
    this.task = task;
  }

  public final void onClick(View v)
  {
    if (this.task.items.size() > 0)
    {
      ActionLauncher.launch(this.task.activity, (ActionItem)this.task.items.get(0), null);
      this.task.activity.handler.removeCallbacks(HtmlModeActivity.getHideBannerTask(this.task.activity));
      HtmlModeActivity.getBannerView(this.task.activity).setVisibility(View.GONE);
    }
  }
}
