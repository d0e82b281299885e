package cn.zhui.client3213690;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import unnamed.AppInitRunnable;

/**
 * The app's process-wide state: the login, the template and the counts shown on the home grid.
 */
public class MyApplication extends Application {
    public static MyApplication instance;
    public static boolean isLoggedIn;
    public static int templateId;
    public static int unreadCount;
    /** Set while the application is starting; cleared once its first message runs. */
    private boolean starting;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        starting = true;
        new Handler(Looper.getMainLooper()).post(new AppInitRunnable(this));
    }

    public static void setFlag(MyApplication application, boolean value) {
        application.starting = value;
    }
}
