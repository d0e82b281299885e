package unnamed;

import android.media.MediaPlayer;

import cn.zhui.client3213690.MediaPlayerActivity;

import java.util.concurrent.TimeUnit;

public final class MediaPreparedListener
  implements MediaPlayer.OnPreparedListener
{
  final MediaPlayerActivity activity;

  public MediaPreparedListener(MediaPlayerActivity paramMediaPlayerActivity)
  {
    this.activity = paramMediaPlayerActivity;
  }

  /**
   * Runs once the media is ready: swaps the loading view for the time text, starts playback, then
   * refreshes progress every second after a one-second delay.
   */
  public final void onPrepared(MediaPlayer paramMediaPlayer)
  {
    MediaPlayerActivity.getLoadingView(this.activity).setVisibility(8);
    MediaPlayerActivity.getTimeText(this.activity).setVisibility(0);
    MediaPlayerActivity.getTitleText(this.activity).setText(this.activity.getTitle());
    paramMediaPlayer.start();
    MediaPlayerActivity.getScheduler(this.activity).scheduleAtFixedRate(new ProgressTicker(this), 1000L, 1000L, TimeUnit.MILLISECONDS);
  }
}
