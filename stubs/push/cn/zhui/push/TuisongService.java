// Stand-in for the socket push client's service, which can't be had here: it keeps the push id (TSID) and haveSend prefs and does no pushing.
package cn.zhui.push;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;

public class TuisongService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        SharedPreferences preferences = getSharedPreferences("cn.zhui.client3213690_preferences", Context.MODE_PRIVATE);
        if (!preferences.contains("haveSend")) {
            preferences.edit().putBoolean("haveSend", false).commit();
        }
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
