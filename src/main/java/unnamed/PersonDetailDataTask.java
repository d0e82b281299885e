package unnamed;

import cn.zhui.client3213690.view.PersonDetailPageView;

/**
 * Fetches the person detail on a worker thread and posts UI work to the main handler.
 */
public final class PersonDetailDataTask
  implements Runnable
{
  final PersonDetailPageView personView;

  public PersonDetailDataTask(PersonDetailPageView paramPersonDetailPageView)
  {
    this.personView = paramPersonDetailPageView;
  }

  @Override
  public final void run()
  {
    // The loading flag is checked before the try. A run while loading is true does nothing.
    if (!PersonDetailPageView.isLoading(this.personView))
    {
      PersonDetailPageView.setLoading(this.personView, true);
      Logger.logDebug("AppDebug", "StartLoadingHtml");
      try
      {
        PersonDetailPageView.setDetail(this.personView, Logger.fetchDetail(PersonDetailPageView.getLoader(this.personView), PersonDetailPageView.getDetailData(this.personView).html, PersonDetailPageView.getDetailData(this.personView).backgroundColor, "", PersonDetailPageView.getDetailData(this.personView).detailId, 1, 0, "", "", 200, PersonDetailPageView.getDetailData(this.personView), true));
        Logger.logDebug("AppDebug", "EndLoadingHtml");
        // The status is read from the result, not from the fetched detail. On a failed status the
        // loading flag stays set here.
        if (!PersonDetailPageView.getResult(this.personView).status.success)
        {
          ResponseStatus localResponseStatus = PersonDetailPageView.getResult(this.personView).status;
          PersonDetailPageView.getMainHandler(this.personView).post(new PersonDetailResultPoster(this, localResponseStatus));
        }
        else
        {
          // On success the detail is shown first. Loading is cleared and the progress dialog
          // closed after that.
          PersonDetailPageView.showDetail(this.personView, PersonDetailPageView.getLoader(this.personView), PersonDetailPageView.getResult(this.personView).pageInfo.title);
          PersonDetailPageView.setLoading(this.personView, false);
          PersonDetailPageView.getProgressDialog(this.personView).dismiss();
        }
      }
      catch (Exception localException)
      {
        // Any exception clears loading and progress, then posts a retry or close dialog.
        localException.printStackTrace();
        PersonDetailPageView.setLoading(this.personView, false);
        PersonDetailPageView.getProgressDialog(this.personView).dismiss();
        PersonDetailPageView.getMainHandler(this.personView).post(new PersonDetailErrorDialog(this, localException));
      }
    }
  }
}
