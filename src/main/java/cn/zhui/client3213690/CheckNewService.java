/*
 * Runs a repeating check on a main-thread Handler. Each start command cancels any pending check
 * and runs one at once; that check polls on a new thread when the current hour is in the
 * configured window, then reschedules itself. A poll sends the last seen ID to the server. Newer,
 * non-empty content is saved as the new last ID, and its alarm is raised back on the main thread:
 * it vibrates when the vibrate preference is on and starts AlarmAlert as a new task.
 */
package cn.zhui.client3213690;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Vibrator;

import java.util.Calendar;

import unnamed.AlarmInfo;
import unnamed.HttpClient;
import unnamed.Logger;
import unnamed.ReplyNode;
import unnamed.ServerConfig;

/**
 * The background check for new content: every "interval" minutes, within the hours from
 * "starttime" to "endtime", asks the server for content newer than the last seen (NewLastID) and
 * raises AlarmAlert for it.
 */
public class CheckNewService extends Service {
    /**
     * SharedPreferences file that holds starttime, endtime, interval, vibrate and NewLastID.
     */
    private static final String PREFS = "cn.zhui.client3213690_preferences";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable checkRunnable = new CheckRunnable();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Removing first keeps a single chain of checks; otherwise each repeated start would queue
        // a chain of its own.
        handler.removeCallbacks(checkRunnable);
        checkRunnable.run();
        // START_STICKY asks the system to restart the service after it is killed, which starts a
        // fresh chain here.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Ends the chain; a poll thread that is already running is not stopped.
        handler.removeCallbacks(checkRunnable);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void alarm(AlarmInfo info) {
        // Vibration defaults to on when the preference has never been set.
        if (getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("vibrate", true)) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(500);
            }
        }
        Intent intent = new Intent(this, AlarmAlert.class);
        // A service has no task of its own, so starting an activity from it needs
        // FLAG_ACTIVITY_NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("AlarmInfo", info);
        startActivity(intent);
    }

    /** Polls when the hour is in the window (which wraps midnight when start > end), then schedules the next. */
    private final class CheckRunnable implements Runnable {
        @Override
        public void run() {
            SharedPreferences preferences = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
            // The hour, end and interval values are stored as strings and parsed here; a value
            // that isn't an integer makes parseInt throw out of run.
            int start = Integer.parseInt(preferences.getString("starttime", "8"));
            int end = Integer.parseInt(preferences.getString("endtime", "22"));
            int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
            // Start is inclusive and end exclusive, so the defaults 8 to 22 poll from 08:00 to
            // 21:59. With start 22 and end 6 the window wraps: hour 23 passes (23 >= 22), hour 3
            // passes (3 < 6) and hour 12 fails. Equal start and end never poll.
            if (start <= end ? hour >= start && hour < end : hour >= start || hour < end) {
                // The network call gets its own thread, because this runnable runs on the main
                // looper.
                new Thread(new PollRunnable()).start();
            }
            // Reschedules whether or not it polled, converting minutes to milliseconds: the
            // default 30 gives 1,800,000 ms. The long literal makes the product long, so a large
            // interval cannot overflow int.
            handler.postDelayed(this, Integer.parseInt(preferences.getString("interval", "30")) * 60000L);
        }
    }

    /** Asks the server on a background thread; new content is remembered and its alarm raised on the main thread. */
    private final class PollRunnable implements Runnable {
        @Override
        public void run() {
            try {
                SharedPreferences preferences = getSharedPreferences(PREFS, Context.MODE_PRIVATE);
                // 0 when nothing has been seen yet, so the first poll sends LastID=0.
                long lastId = preferences.getLong("NewLastID", 0);
                String url = ServerConfig.getServerUrl(CheckNewService.this, "") + "/utility/CheckNew." + ServerConfig.extension + "?LastID=" + lastId + ServerConfig.getCommonParams(CheckNewService.this);
                ReplyNode reply = HttpClient.request(CheckNewService.this, url, 0, false, false);
                final AlarmInfo info = new AlarmInfo(reply);
                // All three must hold: the server reports success, the ID has moved past the
                // stored one, and there is text to show. Otherwise the stored ID stays, and the
                // next poll asks from it again.
                if (reply.getNode("StatusInfo").getBoolean("success") && info.newLastId > lastId && !info.newContent.equals("")) {
                    // Saved before the alarm is posted, so a later poll does not raise the same
                    // content twice; commit writes synchronously, here on the background thread.
                    preferences.edit().putLong("NewLastID", info.newLastId).commit();
                    // The alarm starts an activity and uses the vibrator, so it is posted to the
                    // main thread.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            alarm(info);
                        }
                    });
                }
            } catch (Exception e) {
                // Any failure, from the request to parsing, is only logged; the schedule continues
                // because the next check was already posted.
                Logger.logError("ZhuiDebug", "checkNew", e);
            }
        }
    }
}
