package unnamed;

import cn.zhui.client3213690.view.ModulePageView;

/**
 * Hands a failed load status to the page view.
 */
final class ModulePageResultPoster
  implements Runnable
{
  private ModulePageDataTask task;
  private ResponseStatus result;

  ModulePageResultPoster(ModulePageDataTask paramModulePageDataTask, ResponseStatus paramResponseStatus)
  {
    this.task = paramModulePageDataTask;
    this.result = paramResponseStatus;
  }

  @Override
  public final void run()
  {
    // Runs on the handler the task posted to.
    this.task.modulePageView.handleStatus(ModulePageView.getContext(this.task.modulePageView), this.result);
  }
}
