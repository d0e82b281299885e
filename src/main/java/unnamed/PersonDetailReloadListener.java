package unnamed;

import cn.zhui.client3213690.view.PersonDetailPageView;

/**
 * Starts a fresh detail load from the host activity when asked.
 */
public final class PersonDetailReloadListener
  implements ActionCallback
{
  private PersonDetailPageView personView;

  public PersonDetailReloadListener(PersonDetailPageView personView)
  {
    this.personView = personView;
  }

  @Override
  public final void onAction()
  {
    PersonDetailPageView.startLoad(this.personView, PersonDetailPageView.getHostActivity(this.personView));
  }
}
