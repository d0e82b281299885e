/*
 * The result shown is the one PersonDetailDataTask last stored on the view, read when the callback
 * fires, and showContentInfo on the host activity renders it.
 */
package unnamed;

import cn.zhui.client3213690.view.PersonDetailPageView;

/**
 * Loads the result into the host activity once loading finishes.
 */
public final class PersonDetailLoadListener
  implements InfoCallback
{
  private PersonDetailPageView personView;

  public PersonDetailLoadListener(PersonDetailPageView personView)
  {
    this.personView = personView;
  }

  @Override
  public final void onInfoLoaded()
  {
    PersonDetailPageView.getHostActivity(this.personView).showContentInfo(PersonDetailPageView.getResult(this.personView));
  }
}
