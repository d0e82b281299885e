package unnamed;

import cn.zhui.client3213690.MyApplication;

public final class AppInitRunnable
  implements Runnable
{
  private MyApplication application;

  public AppInitRunnable(MyApplication paramMyApplication)
  {
    this.application = paramMyApplication;
  }

  /**
   * Clears the application's flag each time this runnable runs.
   */
  public final void run()
  {
    MyApplication.setFlag(this.application, false);
  }
}
