/*
 * Refreshes the time label and progress bar from the player while it is playing; when paused or
 * stopped it changes nothing.
 */
package unnamed;

import cn.zhui.client3213690.MediaPlayerActivity;

final class ProgressUpdater
  implements Runnable
{
  private ProgressTicker ticker;

  ProgressUpdater(ProgressTicker ticker)
  {
    this.ticker = ticker;
  }

  public final void run()
  {
    if (MediaPlayerActivity.getPlayer(this.ticker.owner.activity).isPlaying())
    {
      float position = MediaPlayerActivity.getPlayer(this.ticker.owner.activity).getCurrentPosition();
      int duration = MediaPlayerActivity.getPlayer(this.ticker.owner.activity).getDuration();
      MediaPlayerActivity.getTimeText(this.ticker.owner.activity).setText(MediaPlayerActivity.formatTime((int)position) + " / " + MediaPlayerActivity.formatTime(duration));
      float max = MediaPlayerActivity.getProgressBar(this.ticker.owner.activity).getMax();
      // Position is a float so the ratio is not truncated to 0: with max 1000, position 30000 ms
      // of a 120000 ms duration gives progress 250.
      MediaPlayerActivity.getProgressBar(this.ticker.owner.activity).setProgress((int)(max * (position / duration)));
    }
  }
}
