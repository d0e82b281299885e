/*
 * Action callback that reloads the module page through reloadPage; it makes the same call as
 * ModulePageRetryListener.
 */
package unnamed;

import cn.zhui.client3213690.view.ModulePageView;

public final class ModulePageReloadListener
  implements ActionCallback
{
  private ModulePageView modulePageView;

  public ModulePageReloadListener(ModulePageView modulePageView)
  {
    this.modulePageView = modulePageView;
  }

  @Override
  public final void onAction()
  {
    ModulePageView.reloadPage(this.modulePageView);
  }
}
