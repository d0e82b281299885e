/*
 * Runnable that PersonDetailDataTask posts with a failed status; it passes the status and the host
 * activity to the view's handleStatus on the main handler's thread.
 */
package unnamed;

import cn.zhui.client3213690.view.PersonDetailPageView;

final class PersonDetailResultPoster
  implements Runnable
{
  private PersonDetailDataTask task;
  private ResponseStatus result;

  PersonDetailResultPoster(PersonDetailDataTask task, ResponseStatus result)
  {
    this.task = task;
    this.result = result;
  }

  @Override
  public final void run()
  {
    this.task.personView.handleStatus(PersonDetailPageView.getHostActivity(this.task.personView), this.result);
  }
}
