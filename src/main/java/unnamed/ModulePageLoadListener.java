/*
 * Info callback that refreshes the module page by calling updateContent once info has loaded.
 */
package unnamed;

import cn.zhui.client3213690.view.ModulePageView;

public final class ModulePageLoadListener
  implements InfoCallback
{
  private ModulePageView modulePageView;

  public ModulePageLoadListener(ModulePageView modulePageView)
  {
    this.modulePageView = modulePageView;
  }

  @Override
  public final void onInfoLoaded()
  {
    ModulePageView.updateContent(this.modulePageView);
  }
}
