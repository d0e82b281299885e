/*
 * Runs the start sequence: onCreate wires the views, settles the login and starts locating. Once
 * locating gives its first result, LoadConfigRunnable waits on the shared latch for the login and
 * fetches the app config. It hands the config to showHome on the main-thread handler, then asks
 * for a server notice. The static handler and latch are shared with helper classes through static
 * getters. alarm holds a pending new-content intent until both it and the config exist.
 */
package cn.zhui.client3213690;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import unnamed.ActionGroup;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CartCountTask;
import unnamed.DownloadStartListener;
import unnamed.FadeOutRunnable;
import unnamed.FocusOnTouchListener;
import unnamed.HideOnTouchListener;
import unnamed.HttpClient;
import unnamed.IconLoadTask2;
import unnamed.ImageLoader;
import unnamed.ItemAdapter;
import unnamed.ItemClickListener;
import unnamed.LoadErrorRunnable;
import unnamed.LocationUpdateListener;
import unnamed.Logger;
import unnamed.MainWebViewClient;
import unnamed.NotifyDialogRunnable;
import unnamed.PreferenceWriter;
import unnamed.ReplyNode;
import unnamed.RegisterTask;
import unnamed.ServerConfig;
import unnamed.ToggleViewsRunnable;

/**
 * The app's start: a splash while a user is registered (first start) or the stored login is
 * taken, the location found and the config loaded; then the home menu grid, the groups and the
 * home web page.
 */
public class main extends Activity {
    /**
     * Bound to the main looper, so runnables posted from the loading thread run where views may be
     * touched; being static it outlives any one activity, which is why onDestroy removes the
     * splash runnable.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Starts with a count of zero, so an await before onCreate returns at once; onCreate swaps in
     * a one-count latch that a stored login releases immediately and that the register path leaves
     * unreleased here.
     */
    private static CountDownLatch latch = new CountDownLatch(0);
    private static boolean pageLoaded;
    /**
     * The name of the app's default settings file, from which NotifyLastID and bgnotification are
     * read.
     */
    static final String PREFERENCES = "cn.zhui.client3213690_preferences";

    public final ImageLoader imageLoader = new ImageLoader();
    private AppConfig config;
    private boolean loading;
    private boolean splashLoaded;
    private Location location;
    private LocationManager locationManager;
    private LocationUpdateListener locationListener;
    private View splashView;
    private GridView menuGrid;
    private WebView webView;
    private ItemAdapter itemAdapter;
    /** The new content an alarm opened the app for, opened once the config is there. */
    private Intent alarm;
    private final Runnable hideSplashRunnable = new FadeOutRunnable(this);
    private final Runnable loadContentRunnable = new LoadConfigRunnable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        splashView = findViewById(R.id.splash);
        splashView.setOnTouchListener(new HideOnTouchListener(this));
        menuGrid = (GridView) findViewById(R.id.menu_grid);
        ((ListView) findViewById(R.id.group_list)).setOnItemClickListener(new ItemClickListener(this));
        webView = (WebView) findViewById(R.id.main_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new MainWebViewClient(this));
        webView.setDownloadListener(new DownloadStartListener(this));
        webView.setOnTouchListener(new FocusOnTouchListener(this));
        findViewById(R.id.href_back_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                webView.setVisibility(View.GONE);
                handler.post(new ToggleViewsRunnable(main.this, "show"));
            }
        });

        // Only an intent carrying NewContent counts as an alarm; it waits in alarm until showHome
        // calls openAlarm.
        alarm = getIntent().hasExtra("NewContent") ? getIntent() : null;
        latch = new CountDownLatch(1);
        String loginString = getSharedPreferences("login", Context.MODE_PRIVATE).getString("loginstr", "");
        // No stored login string means no account yet, so one is registered; otherwise the stored
        // string becomes the session's login and the latch is released at once.
        if (loginString.equals("")) {
            new RegisterTask(this).execute();
        } else {
            ServerConfig.loginString = loginString;
            MyApplication.isLoggedIn = true;
            onLoggedIn(this);
            latch.countDown();
        }
        locate();
    }

    // the first fix (or none to be had) starts the config load
    private void locate() {
        // Kept in a field so onDestroy can remove the same listener.
        LocationUpdateListener listener = locationListener = new LocationUpdateListener(this);
        locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Location last = null;
        try {
            if (locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                // Updates come from the network provider at most every 60 000 ms, with no minimum
                // distance.
                locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 60000, 0, listener);
                last = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            }
        } catch (SecurityException e) {
            Logger.logError("ZhuiDebug", "no location permission", e);
        }
        // Either call feeds the listener directly: with the last known place when there is one, or
        // as if the provider were off when there is none, including when the permission is
        // missing.
        if (last != null) {
            listener.onLocationChanged(last);
        } else {
            listener.onProviderDisabled(LocationManager.NETWORK_PROVIDER);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An alarm arriving while the app runs opens at once if the config is already there, else
        // it waits like one from onCreate.
        if (intent.hasExtra("NewContent")) {
            alarm = intent;
            openAlarm();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // the cart may have changed on another screen
        if (itemAdapter != null && MyApplication.templateId == 26) {
            // itemAdapter is null until showHome has run, so nothing is counted before the grid
            // exists.
            new CartCountTask(this, null, itemAdapter, false).execute();
        }
    }

    // the alarm's content: the config's action with that id
    private void openAlarm() {
        // Both the alarm and the config are needed; whichever arrives second triggers the open,
        // from onNewIntent or from showHome.
        if (alarm == null || config == null) {
            return;
        }
        int zhuiId = alarm.getIntExtra("ZhuiID", 0);
        // Cleared before the search so an alarm opens at most once, even when no action has its
        // id.
        alarm = null;
        for (Object action : config.actions) {
            if (((ActionItem) action).zid == zhuiId) {
                unnamed.ActionLauncher.launch(this, (ActionItem) action, null);
                return;
            }
        }
    }

    @Override
    protected void onDestroy() {
        if (locationManager != null) {
            try {
                locationManager.removeUpdates(locationListener);
            } catch (SecurityException e) {
                Logger.logError("ZhuiDebug", "no location permission", e);
            }
        }
        // The static handler would otherwise still run the fade-out for this destroyed activity up
        // to 3000 ms later.
        handler.removeCallbacks(hideSplashRunnable);
        super.onDestroy();
    }

    /** Loads the config once the login is settled; on failure the load-error dialog offers a retry. */
    private final class LoadConfigRunnable implements Runnable {
        @Override
        public void run() {
            try {
                // Waits up to 60 s for the login; after that the config is requested anyway, with
                // whatever login is set by then.
                latch.await(60, TimeUnit.SECONDS);
                String url = ServerConfig.getServerUrl(main.this, "") + "/utility/AppConfig." + ServerConfig.extension + "?" + ServerConfig.getCommonParams(main.this);
                // A status that is not a success is turned into an exception carrying the server's
                // message, so it takes the same error path as a network failure.
                final AppConfig loaded = new AppConfig(HttpClient.request(main.this, url, 0, false, false));
                if (!loaded.status.success) {
                    throw new Exception(loaded.status.message);
                }
                // The config is applied on the main thread, while the notice check goes on here
                // without waiting for it.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        showHome(loaded);
                    }
                });
                checkNotice();
            } catch (Exception e) {
                Logger.logError("ZhuiDebug", "loadContent", e);
                // Any failure, from the network or from the status, ends the load the same way:
                // loading is cleared and the error is posted to the main thread.
                loading = false;
                handler.post(new LoadErrorRunnable(main.this, e));
            }
        }
    }

    // a server notice not yet acknowledged (NotifyLastID) shows once
    private void checkNotice() {
        try {
            // The last acknowledged notice id, or 0 when none has been seen, is sent as LastID.
            String lastId = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getString("NotifyLastID", "0");
            String url = ServerConfig.getServerUrl(this, "") + "/utility/Notify." + ServerConfig.extension + "?LastID=" + lastId + ServerConfig.getCommonParams(this);
            ReplyNode notice = HttpClient.request(this, url, 0, false, false);
            // An empty notifyId means nothing new; any other id shows the dialog with the notice's
            // url, message, id and checkDate.
            if (!notice.getString("notifyId").equals("")) {
                handler.post(new NotifyDialogRunnable(this, notice.getString("url"), notice.getString("message"), notice.getString("notifyId"), notice.getString("checkDate")));
            }
        } catch (Exception e) {
            Logger.logError("ZhuiDebug", "notice", e);
        }
    }

    private void showHome(AppConfig loaded) {
        config = loaded;
        // Also published in AppConfig.current and the application's template id, for code that
        // holds no reference to this activity.
        AppConfig.current = loaded;
        MyApplication.templateId = loaded.templateId;
        loading = false;
        ArrayList items = new ArrayList(loaded.menu);
        // Example: a menu of 8 items gives 9 cells on any template but 26, with the empty
        // ActionItem last; the shop template 26 keeps 8 cells and fetches the cart count instead.
        if (MyApplication.templateId != 26) {
            // the last cell becomes the options cell
            items.add(new ActionItem());
        }
        itemAdapter = new ItemAdapter(this, this, items);
        menuGrid.setAdapter(itemAdapter);
        if (MyApplication.templateId == 26) {
            new CartCountTask(this, null, itemAdapter, false).execute();
        }
        ArrayList<String> names = new ArrayList<String>();
        for (Object group : loaded.groups) {
            ArrayList groupItems = ((ActionGroup) group).items;
            // Each group is listed by its first item's name; an empty group still gets one blank
            // row, so row positions line up with the groups.
            names.add(groupItems.isEmpty() ? "" : ((ActionItem) groupItems.get(0)).name);
        }
        ((ListView) findViewById(R.id.group_list)).setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, names));
        // An empty homeUrl leaves the web view unloaded.
        if (!loaded.homeUrl.equals("")) {
            webView.loadUrl(loaded.homeUrl);
        }
        if (!loaded.splash.image.equals("")) {
            new IconLoadTask2(this, this, (ImageView) findViewById(R.id.splash_image), loaded.splash.items).execute(new String[] {Logger.getImageUrl(this, loaded.splash.image, 0, 0)});
            // With a splash image the splash stays for 3000 ms after the config arrives, then
            // hideSplashRunnable fades it; with none it is hidden at once.
            handler.postDelayed(hideSplashRunnable, 3000);
        } else {
            splashView.setVisibility(View.GONE);
        }
        // An alarm that came in before the config opens now.
        openAlarm();
    }

    public static AppConfig getConfig(main activity) {
        return activity.config;
    }

    public static Handler getHandler() {
        return handler;
    }

    public static CountDownLatch getLatch() {
        return latch;
    }

    public static Runnable getHideSplashRunnable(main activity) {
        return activity.hideSplashRunnable;
    }

    public static View getSplashView(main activity) {
        return activity.splashView;
    }

    public static Runnable getLoadContentRunnable(main activity) {
        return activity.loadContentRunnable;
    }

    public static void setLoading(main activity, boolean value) {
        activity.loading = value;
    }

    public static boolean isLoading(main activity) {
        return activity.loading;
    }

    public static void setLocation(main activity, Location value) {
        activity.location = value;
    }

    public static Location getLocation(main activity) {
        return activity.location;
    }

    public static LocationManager getLocationManager(main activity) {
        return activity.locationManager;
    }

    public static AdapterView getMenuGrid(main activity) {
        return activity.menuGrid;
    }

    public static void setSplashLoaded(main activity, boolean value) {
        activity.splashLoaded = value;
    }

    /** The app's settings file (cn.zhui.client3213690_preferences). */
    public static PreferenceWriter getPreferences(main activity) {
        return new PreferenceWriter(activity.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE));
    }

    public static void setPageLoaded(boolean value) {
        pageLoaded = value;
    }

    /** The shop template (26) shows the cart count on its grid. */
    public static boolean isCartCountShown(main activity) {
        return MyApplication.templateId == 26;
    }

    /** A login now stands: the background check for new content runs if the settings ask for it. */
    public static void onLoggedIn(Context context) {
        // Logs the stored username, or an empty one if none is stored.
        Logger.log("logged in as " + context.getSharedPreferences("login", Context.MODE_PRIVATE).getString("username", ""));
        if (context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getBoolean("bgnotification", false)) {
            // push_mode picks the checker: http starts CheckNewService, socket starts
            // TuisongService, and any other value starts none; with bgnotification off or unset
            // nothing starts.
            String mode = context.getString(R.string.push_mode);
            if (mode.equals("http")) {
                context.startService(new Intent(context, CheckNewService.class));
            } else if (mode.equals("socket")) {
                context.startService(new Intent(context, cn.zhui.push.TuisongService.class));
            }
        }
    }
}
