/*
 * Click handler that closes the media player activity it was built with; attach it to any view
 * meant to dismiss the player.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3213690.MediaPlayerActivity;

public final class FinishClickListener implements View.OnClickListener
{
    private MediaPlayerActivity activity;

    public FinishClickListener( MediaPlayerActivity mediaPlayerActivity)
    {


        this.activity = mediaPlayerActivity;
    }

    public final void onClick(View v)
    {
        this.activity.finish();
    }
}
