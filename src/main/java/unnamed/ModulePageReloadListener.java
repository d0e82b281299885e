package unnamed;

import cn.zhui.client3213690.view.ModulePageView;

/**
 * Reloads the page data on request.
 */
public final class ModulePageReloadListener
  implements ActionCallback
{
  private ModulePageView modulePageView;

  public ModulePageReloadListener(ModulePageView paramModulePageView)
  {
    this.modulePageView = paramModulePageView;
  }

  @Override
  public final void onAction()
  {
    ModulePageView.reloadPage(this.modulePageView);
  }
}
