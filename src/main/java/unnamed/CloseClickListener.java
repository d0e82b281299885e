/*
 * Click listener that finishes the image viewer activity, returning to whatever screen lies
 * beneath it in the back stack.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.ImageViewerActivity;

public final class CloseClickListener
  implements View.OnClickListener
{
  private ImageViewerActivity activity;

  public CloseClickListener(ImageViewerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    this.activity.finish();
  }
}
