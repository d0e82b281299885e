package unnamed;

import android.view.View;

import cn.zhui.client3213690.ImageViewerActivity;

public final class CloseClickListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public CloseClickListener(ImageViewerActivity paramImageViewerActivity)
  {
    this.activity = paramImageViewerActivity;
  }

  /**
   * Only finishes the viewer; no result is set before closing.
   */
  public final void onClick(View paramView)
  {
    this.activity.finish();
  }
}
