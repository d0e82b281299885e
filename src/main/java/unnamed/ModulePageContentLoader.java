/*
 * Runnable that shows a module page in one of two modes. Non-empty html goes into the web view;
 * otherwise the native content view is shown, coloured, given a background image and filled by the
 * renderer. Either way it ends by calling updateContent.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.view.ModulePageView;

public final class ModulePageContentLoader
  implements Runnable
{
  private ModulePageView modulePageView;

  public ModulePageContentLoader(ModulePageView modulePageView)
  {
    this.modulePageView = modulePageView;
  }

  @Override
  public final void run()
  {
    if (!ModulePageView.getPageData(this.modulePageView).html.equals(""))
    {
      ModulePageView.getContentView(this.modulePageView).setVisibility(View.GONE);
      ModulePageView.getWebView(this.modulePageView).setVisibility(View.VISIBLE);
      // The base URL comes from ServerConfig so relative links in the html resolve against the
      // server; this branch leaves the loading flag as it is.
      ModulePageView.getWebView(this.modulePageView).loadDataWithBaseURL(ServerConfig.getServerUrl(ModulePageView.getContext(this.modulePageView), ""), ModulePageView.getPageData(this.modulePageView).html, "text/html", "utf-8", "");
    }
    else
    {
      ModulePageView.getWebView(this.modulePageView).setVisibility(View.GONE);
      ModulePageView.getContentView(this.modulePageView).setVisibility(View.VISIBLE);
      // A colour of 0 skips this step and keeps the view's current background.
      if (ModulePageView.getPageData(this.modulePageView).backgroundColor != 0)
        ModulePageView.getContentView(this.modulePageView).setBackgroundColor(ModulePageView.getPageData(this.modulePageView).backgroundColor);
      // A null or empty url starts no image task.
      if ((ModulePageView.getPageData(this.modulePageView).url != null) && (!ModulePageView.getPageData(this.modulePageView).url.equals("")))
        new AsyncImageTask(ModulePageView.getContext(this.modulePageView), ModulePageView.getContentView(this.modulePageView), ModulePageView.getPageData(this.modulePageView).url).execute();
      ModulePageView.getRenderer(this.modulePageView).render(ModulePageView.getPageData(this.modulePageView), ModulePageView.getContext(this.modulePageView));
      ModulePageView.setLoading(this.modulePageView, false);
    }
    ModulePageView.updateContent(this.modulePageView);
  }
}
