/*
 * Covers the path from image preview to viewer, and the media player screen. The viewer test
 * checks the loaded URL, the control panel shown on touch and hidden after three idle seconds, the
 * toggle, two menu items and closing. The player test registers a 60-second media entry and opens
 * home entry 9. It then checks progress, seeking, the pause and play icons, and cleanup of the
 * player and scheduler on destroy.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ViewerMediaTest extends AppTestBase {

    @Test
    public void previewOpensTheViewerWithItsController() {
        ImageViewDialogActivity preview = Robolectric.buildActivity(ImageViewDialogActivity.class, new Intent().putExtra("SourceID", "park")).setup().get();
        preview.findViewById(R.id.viewer_open).performClick();
        // The open button both finishes the preview and starts ImageViewerActivity.
        assertTrue(preview.isFinishing());
        Intent opened = shadowOf(preview).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), opened.getComponent().getClassName());
        ImageViewerActivity viewer = Robolectric.buildActivity(ImageViewerActivity.class, opened).setup().get();
        WebView web = (WebView) viewer.findViewById(R.id.viewer_web);
        // The SourceID extra from the preview ends up in the viewer page's query.
        assertEquals("http://127.0.0.1:18321/image/Viewer.html?SourceID=park", shadowOf(web).getLastLoadedUrl());
        View panel = viewer.findViewById(R.id.viewer_panel);
        assertEquals(View.GONE, panel.getVisibility());
        // Arguments: downTime 0, eventTime 0, ACTION_DOWN at x 5, y 5, metaState 0.
        web.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertEquals(View.VISIBLE, panel.getVisibility());
        // Three seconds of looper time is enough for the panel to hide again after the touch.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, panel.getVisibility());
        viewer.findViewById(R.id.viewer_toggle).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());

        GridView menu = (GridView) viewer.findViewById(R.id.viewer_menu);
        menu.getAdapter().getView(0, null, menu).performClick();
        Intent home = shadowOf(viewer).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // The home item starts main with exactly CLEAR_TOP and SINGLE_TOP and no other flags.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
        menu.getAdapter().getView(1, null, menu).performClick();
        // Menu item 1's text arrives later, so the test waits for a toast to exist before checking
        // it.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Taken in April in the city park.", ShadowToast.getTextOfLatestToast());
        viewer.findViewById(R.id.viewer_close).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void jingleFromHomePlaysSeeksPausesAndCloses() {
        // MediaInfo(60000, 0) gives a 60000 ms duration with no preparation delay. The data source
        // must equal the URL the activity sets.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://127.0.0.1:18321/media/jingle.wav"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = fromHome(9);
        assertEquals(MediaPlayerActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<MediaPlayerActivity> controller = Robolectric.buildActivity(MediaPlayerActivity.class, intent).setup();
        MediaPlayerActivity activity = controller.get();
        // Idling runs the posted prepare and start, so the player is playing before it is checked.
        shadowOf(Looper.getMainLooper()).idle();
        MediaPlayer player = MediaPlayerActivity.getPlayer(activity);
        assertTrue(player.isPlaying());
        assertEquals("Jingle", ((TextView) activity.findViewById(R.id.media_title)).getText().toString());

        // the scheduler's tick (a real thread, after 1 s) posts the update to the handler
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        SeekBar bar = (SeekBar) activity.findViewById(R.id.media_progress);
        TextView time = (TextView) activity.findViewById(R.id.media_time);
        // Progress is on a 0 to 100 scale of the duration: 6000 ms of 60000 gives 10. The label is
        // position over duration as m:ss, here "0:06 / 1:00".
        waitFor(() -> bar.getProgress() == 10);
        assertEquals("0:06 / 1:00", time.getText().toString());

        // A user change to 50 seeks to 50 percent of 60000, which is 30000 ms.
        shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 50, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(30000, player.getCurrentPosition());

        ImageView button = (ImageView) activity.findViewById(R.id.media_play_pause);
        button.performClick();
        assertTrue(!player.isPlaying());
        // The icon follows the state: paused shows media_play, playing shows media_pause.
        assertEquals(R.drawable.media_play, shadowOf(button.getDrawable()).getCreatedFromResId());
        button.performClick();
        assertTrue(player.isPlaying());
        assertEquals(R.drawable.media_pause, shadowOf(button.getDrawable()).getCreatedFromResId());

        activity.findViewById(R.id.media_close).performClick();
        assertTrue(activity.isFinishing());
        // Finishing alone is not checked for cleanup; destroy shuts down the scheduler and leaves
        // the player in END.
        controller.pause().stop().destroy();
        assertTrue(MediaPlayerActivity.getScheduler(activity).isShutdown());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }
}
