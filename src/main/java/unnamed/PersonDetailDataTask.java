/*
 * Background load of a person detail page; the loading flag guards against overlapping runs, and
 * every path below clears it again. The content fetched with the view's detail data is stored as
 * the view's result. Success shows it with its title and dismisses the progress dialog. A failed
 * status is posted as PersonDetailResultPoster, and an exception as PersonDetailErrorDialog, on
 * the main handler.
 */
package unnamed;

import cn.zhui.client3213690.view.PersonDetailPageView;

public final class PersonDetailDataTask
  implements Runnable
{
  /**
   * Package-private so the posted runnables and their dialog listeners reach the same page view.
   */
  final PersonDetailPageView personView;

  public PersonDetailDataTask(PersonDetailPageView personView)
  {
    this.personView = personView;
  }

  @Override
  public final void run()
  {
    if (!PersonDetailPageView.isLoading(this.personView))
    {
      PersonDetailPageView.setLoading(this.personView, true);
      Logger.debug("AppDebug", "StartLoadingHtml");
      try
      {
        // The fetch runs inside the guard, so a run that finds loading already set returns at once
        // without touching the progress dialog.
        PersonDetailPageView.setResult(this.personView, Logger.loadContentInfo(PersonDetailPageView.getHostActivity(this.personView), PersonDetailPageView.getDetailData(this.personView).url, PersonDetailPageView.getDetailData(this.personView).navId, "", PersonDetailPageView.getDetailData(this.personView).parameter, 1, 0, "", "", 200, PersonDetailPageView.getDetailData(this.personView), true));
        Logger.debug("AppDebug", "EndLoadingHtml");
        // The status is read from the result, not from the fetched detail. A failed status clears
        // loading here; the view's status dialog closes the progress.
        if (!PersonDetailPageView.getResult(this.personView).status.success)
        {
          PersonDetailPageView.setLoading(this.personView, false);
          PersonDetailPageView.getMainHandler(this.personView).post(new PersonDetailResultPoster(this, PersonDetailPageView.getResult(this.personView).status));
        }
        else
        {
          PersonDetailPageView.showDetail(this.personView, PersonDetailPageView.getHostActivity(this.personView), PersonDetailPageView.getResult(this.personView).title);
          PersonDetailPageView.setLoading(this.personView, false);
          PersonDetailPageView.getProgressDialog(this.personView).dismiss();
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
        PersonDetailPageView.setLoading(this.personView, false);
        PersonDetailPageView.getProgressDialog(this.personView).dismiss();
        PersonDetailPageView.getMainHandler(this.personView).post(new PersonDetailErrorDialog(this, e));
      }
    }
  }
}
