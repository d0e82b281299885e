/*
 * Background load of a module page; the guard on the view's loading flag keeps overlapping runs
 * from fetching twice. The fetched page is stored on the view. Success calls onDataLoaded and
 * dismisses the progress dialog, a failed status is posted as ModulePageResultPoster, and an
 * exception is posted as ModulePageErrorDialog through the error handler.
 */
package unnamed;

import cn.zhui.client3213690.view.ModulePageView;

public final class ModulePageDataTask
  implements Runnable
{
  /**
   * Package-private so the posted runnables and their dialog listeners reach the same page view.
   */
  final ModulePageView modulePageView;

  public ModulePageDataTask(ModulePageView modulePageView)
  {
    this.modulePageView = modulePageView;
  }

  @Override
  public final void run()
  {
    try
    {
      if (!ModulePageView.isLoading(this.modulePageView))
      {
        ModulePageView.setLoading(this.modulePageView, true);
        ModulePageView.setPageData(this.modulePageView, Logger.loadPage(ModulePageView.getContext(this.modulePageView), ModulePageView.getPageUrl(this.modulePageView), ModulePageView.getPageParams(this.modulePageView)));
        // A failed status clears loading here and goes to the view's handler, whose dialog closes
        // the progress.
        if (!ModulePageView.getPageData(this.modulePageView).status.success)
        {
          ModulePageView.setLoading(this.modulePageView, false);
          ModulePageView.getHandler(this.modulePageView).post(new ModulePageResultPoster(this, ModulePageView.getPageData(this.modulePageView).status));
        }
        else
        {
          // On success the loading flag stays set here.
          ModulePageView.onDataLoaded(this.modulePageView);
          ModulePageView.getProgressDialog(this.modulePageView).dismiss();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
      ModulePageView.setLoading(this.modulePageView, false);
      ModulePageView.getProgressDialog(this.modulePageView).dismiss();
      ModulePageView.getErrorHandler(this.modulePageView).post(new ModulePageErrorDialog(this, e));
    }
  }
}
