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

    public final void onProgressChanged(SeekBar paramSeekBar, int paramInt, boolean paramBoolean)
    {
        if (paramBoolean)
        {
            double d = 1.0D * paramInt / paramSeekBar.getMax();
            MediaPlayerActivity.getPlayer(this.activity).seekTo((int)(d * MediaPlayerActivity.getPlayer(this.activity).getDuration()));
            paramSeekBar.setProgress(paramInt);
        }
    }

    public final void onStartTrackingTouch(SeekBar paramSeekBar)
    {
    }

    public final void onStopTrackingTouch(SeekBar paramSeekBar)
    {
    }
}
