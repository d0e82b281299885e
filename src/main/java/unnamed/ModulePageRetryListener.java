/*
 * Action callback that reloads the module page through reloadPage, the same call that
 * ModulePageReloadListener makes.
 */
package unnamed;

import cn.zhui.client3213690.view.ModulePageView;

public final class ModulePageRetryListener
  implements ActionCallback
{
  private ModulePageView modulePageView;

  public ModulePageRetryListener(ModulePageView modulePageView)
  {
    this.modulePageView = modulePageView;
  }

  @Override
  public final void onAction()
  {
    ModulePageView.reloadPage(this.modulePageView);
  }
}
