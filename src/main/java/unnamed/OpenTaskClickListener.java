/*
 * Notices-row click: starts an ImageActionTask for the viewer activity and its current image
 * source, with no string arguments.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.ImageViewerActivity;

final class OpenTaskClickListener
  implements View.OnClickListener
{
  private MessageListAdapter adapter;

  OpenTaskClickListener(MessageListAdapter adapter)
  {
    this.adapter = adapter;
  }

  public final void onClick(View v)
  {
    new ImageActionTask(this.adapter.activity, ImageViewerActivity.getImageSource(this.adapter.activity)).execute(new String[0]);
  }
}
