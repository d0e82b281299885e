package cn.zhui.client3213690;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.webkit.CookieSyncManager;

import com.baidu.mapapi.BMapManager;

import java.util.ArrayList;

import unnamed.AppInitRunnable;
import unnamed.MapGeneralListener;

/**
 * The app's process-wide state: the login, the template, the counts shown on the home grid, and
 * the open activities, so that exit can close them all.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public static MyApplication instance;
    public static boolean isLoggedIn;
    public static int templateId;
    public static int cartCount;
    /** The login screen's two links (the config's firstUrl, secondUrl). */
    public static String firstUrl = "", secondUrl = "";
    /** The user the SMS login logged in. */
    public static unnamed.LoginResult.User user;
    /** Item details show no comments when set. */
    public static boolean hideComments;
    /** The activity in front: the owner of dialogs that web pages ask for. */
    public static Activity currentActivity;
    /** Cleared when the map service refuses the app's map key. */
    public boolean mapAuthorized = true;
    /** Set while the application is starting; cleared once its first message runs. */
    private boolean starting;
    private final ArrayList<Activity> activities = new ArrayList<Activity>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // the web clients sync cookies through CookieSyncManager.getInstance(): made once, first
        CookieSyncManager.createInstance(this);
        starting = true;
        new BMapManager(this).init(getString(R.string.map_key), new MapGeneralListener());
        registerActivityLifecycleCallbacks(this);
        new Handler(Looper.getMainLooper()).post(new AppInitRunnable(this));
    }

    public static void setStarting(MyApplication application, boolean value) {
        application.starting = value;
    }

    /** Closes every open activity of the app. */
    public void finishAll() {
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
