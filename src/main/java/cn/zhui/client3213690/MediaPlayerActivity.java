/*
 * Opens the media of the "ActionItem" extra in a MediaPlayer, preparing it asynchronously so the
 * UI thread does not block. The prepared, seek, play/pause and close events go to separate
 * listeners, each given this activity. Those listeners reach the player, views, scheduler and
 * handler through the static getters. Any set-up or playback error shows a toast and finishes the
 * activity. onDestroy stops the scheduler, clears the handler and releases the player.
 */
package cn.zhui.client3213690;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unnamed.ActionItem;
import unnamed.FinishClickListener;
import unnamed.Logger;
import unnamed.MediaPreparedListener;
import unnamed.MediaSeekBarListener;
import unnamed.PlayPauseListener;

/**
 * Plays an action's media (extra "ActionItem": sourceId the address, name the title) with its
 * time, a seek bar, play/pause and close; the scheduler ticks the display each second.
 */
public class MediaPlayerActivity extends Activity {
    private final MediaPlayer player = new MediaPlayer();
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View loadingView;
    private TextView timeText;
    private TextView titleText;
    private SeekBar progressBar;
    private ImageView playPauseButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.media_player);
        // The extra is required here: without it, item is null and reading item.name throws.
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        setTitle(item.name);
        loadingView = findViewById(R.id.media_loading);
        timeText = (TextView) findViewById(R.id.media_time);
        titleText = (TextView) findViewById(R.id.media_title);
        progressBar = (SeekBar) findViewById(R.id.media_progress);
        playPauseButton = (ImageView) findViewById(R.id.media_play_pause);
        progressBar.setOnSeekBarChangeListener(new MediaSeekBarListener(this));
        playPauseButton.setOnClickListener(new PlayPauseListener(this));
        findViewById(R.id.media_close).setOnClickListener(new FinishClickListener(this));
        player.setOnPreparedListener(new MediaPreparedListener(this));
        // Returning true from fail marks the error as handled, so MediaPlayer does not go on to
        // call an OnCompletionListener.
        player.setOnErrorListener((mp, what, extra) -> fail());
        // setDataSource and prepareAsync can throw, for example on a bad address or a player in
        // the wrong state; any such exception ends in fail.
        try {
            player.setDataSource(Logger.getImageUrl(this, item.sourceId, 0, 0));
            player.prepareAsync();
        } catch (Exception e) {
            fail();
        }
    }

    private boolean fail() {
        Toast.makeText(this, R.string.connect_fail_toast, Toast.LENGTH_LONG).show();
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        // shutdownNow interrupts a running tick and drops queued ones. The wait of at most one
        // second lets that tick end before the handler's messages are removed and the player is
        // released.
        scheduler.shutdownNow();
        try {
            scheduler.awaitTermination(1, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
        }
        handler.removeCallbacksAndMessages(null);
        player.release();
        super.onDestroy();
    }

    /** A position in ms as m:ss, e.g. 61000 as 1:01. */
    public static String formatTime(int ms) {
        // Seconds wrap at 60 while minutes do not, so 3725000 ms gives 62:05 and 5000 ms gives
        // 0:05.
        int seconds = ms / 1000 % 60;
        return ms / 60000 + (seconds < 10 ? ":0" : ":") + seconds;
    }

    public static View getLoadingView(MediaPlayerActivity activity) {
        return activity.loadingView;
    }

    public static TextView getTimeText(MediaPlayerActivity activity) {
        return activity.timeText;
    }

    public static TextView getTitleText(MediaPlayerActivity activity) {
        return activity.titleText;
    }

    public static ScheduledExecutorService getScheduler(MediaPlayerActivity activity) {
        return activity.scheduler;
    }

    public static MediaPlayer getPlayer(MediaPlayerActivity activity) {
        return activity.player;
    }

    public static ImageView getPlayPauseButton(MediaPlayerActivity activity) {
        return activity.playPauseButton;
    }

    public static Handler getHandler(MediaPlayerActivity activity) {
        return activity.handler;
    }

    public static SeekBar getProgressBar(MediaPlayerActivity activity) {
        return activity.progressBar;
    }
}
