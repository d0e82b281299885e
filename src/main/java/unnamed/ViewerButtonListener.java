package unnamed;

import android.view.View;

import cn.zhui.client3213690.ImageViewerActivity;

public final class ViewerButtonListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public ViewerButtonListener(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  /**
   * Each click flips the controller's state through toggle.
   */
  public final void onClick(View paramView)
  {
    this.activity.controller.toggle();
  }
}
