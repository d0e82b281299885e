/*
 * Run on the scheduler each second; it posts a ProgressUpdater to the activity's handler so the
 * views are updated on that handler's thread.
 */
package unnamed;

import cn.zhui.client3213690.MediaPlayerActivity;

final class ProgressTicker
  implements Runnable
{
  final MediaPreparedListener owner;

  ProgressTicker(MediaPreparedListener owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    MediaPlayerActivity.getHandler(this.owner.activity).post(new ProgressUpdater(this));
  }
}
