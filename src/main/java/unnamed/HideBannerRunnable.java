package unnamed;

import android.view.animation.AlphaAnimation;

import cn.zhui.client3213690.HtmlModeActivity;

public final class HideBannerRunnable
  implements Runnable
{
  private HtmlModeActivity activity;

  public HideBannerRunnable(HtmlModeActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Starts a one-second fade from opaque to transparent on the banner, which is GONE once the fade
   * has run.
   */
  public final void run()
  {
    AlphaAnimation animation = new AlphaAnimation(1.0F, 0.0F);
    animation.setDuration(1000L);
    HtmlModeActivity.getBannerView(this.activity).startAnimation(animation);
    animation.setAnimationListener(new GoneAfterAnimationListener(HtmlModeActivity.getBannerView(this.activity)));
  }
}
