/*
 * Toggles playback of the activity's media player. The button image shows the action the next tap
 * will take: the play icon while paused, the pause icon while playing.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.MediaPlayerActivity;

public final class PlayPauseListener
  implements View.OnClickListener
{
  private MediaPlayerActivity activity;

  public PlayPauseListener(MediaPlayerActivity activity)
  {
    this.activity = activity;
  }

  public final void onClick(View v)
  {
    if (MediaPlayerActivity.getPlayer(this.activity).isPlaying())
    {
      MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.media_play);
      MediaPlayerActivity.getPlayer(this.activity).pause();
      return;
    }
    MediaPlayerActivity.getPlayPauseButton(this.activity).setImageResource(R.drawable.media_pause);
    MediaPlayerActivity.getPlayer(this.activity).start();
  }
}
