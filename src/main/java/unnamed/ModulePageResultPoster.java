/*
 * Runnable that ModulePageDataTask posts with a failed status; it hands the status and the page's
 * context to the view's handleStatus.
 */
package unnamed;

import cn.zhui.client3213690.view.ModulePageView;

final class ModulePageResultPoster
  implements Runnable
{
  private ModulePageDataTask task;
  private ResponseStatus result;

  ModulePageResultPoster(ModulePageDataTask task, ResponseStatus result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    this.task.modulePageView.handleStatus(ModulePageView.getContext(this.task.modulePageView), this.result);
  }
}
