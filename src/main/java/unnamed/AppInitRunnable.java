/*
 * Runnable that, when run, clears the starting flag held by the given application.
 */
package unnamed;

import cn.zhui.client3213690.MyApplication;

public final class AppInitRunnable
  implements Runnable
{
  private MyApplication application;

  public AppInitRunnable(MyApplication application)
  {
    this.application = application;
  }

  public final void run()
  {
    MyApplication.setStarting(this.application, false);
  }
}
