/*
 * Seeks the activity's media player when the user drags the seek bar, mapping the bar's progress
 * onto the player's duration.
 */
package unnamed;

import android.widget.SeekBar;

import cn.zhui.client3213690.MediaPlayerActivity;

public final class MediaSeekBarListener implements SeekBar.OnSeekBarChangeListener
{
    private MediaPlayerActivity activity;

    public MediaSeekBarListener(MediaPlayerActivity mediaPlayerActivity)
    {


        this.activity = mediaPlayerActivity;
    }

    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        if (fromUser)
        {
            // Changes made by code are skipped. For example, progress 250 of a 1000 maximum on a
            // 200000 ms track seeks to 50000 ms.
            double fraction = 1.0D * progress / seekBar.getMax();
            MediaPlayerActivity.getPlayer(this.activity).seekTo((int)(fraction * MediaPlayerActivity.getPlayer(this.activity).getDuration()));
            seekBar.setProgress(progress);
        }
    }

    public final void onStartTrackingTouch(SeekBar seekBar)
    {
    }

    public final void onStopTrackingTouch(SeekBar seekBar)
    {
    }
}
