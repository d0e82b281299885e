/*
 * Runs once the media player is prepared: swaps the loading view for the time display, shows the
 * activity title, starts playback and schedules a ProgressTicker on the activity's scheduler every
 * second after a one-second delay. The activity field is read by that ticker.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import cn.zhui.client3213690.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final MediaPlayerActivity activity;

  public MediaPreparedListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  public final void onPrepared(MediaPlayer player)
  {
    MediaPlayerActivity.getLoadingView(this.activity).setVisibility(View.GONE);
    MediaPlayerActivity.getTimeText(this.activity).setVisibility(View.VISIBLE);
    MediaPlayerActivity.getTitleText(this.activity).setText(this.activity.getTitle());
    player.start();
    MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTicker(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
  }
}
