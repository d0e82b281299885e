package cn.zhui.client3213690;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

import stubserver.StandInServer;
import unnamed.AppConfig;
import unnamed.ServerConfig;

/** Starts the server stand-in at the app's address and clears what the process keeps between starts. */
public abstract class AppTestBase {
    protected static final int PORT = 18321;
    protected StandInServer server;

    @Before
    public void startServer() {
        server = new StandInServer(PORT);
        server.start();
        ServerConfig.loginString = "";
        ServerConfig.serverUrl = "";
        MyApplication.isLoggedIn = false;
        MyApplication.templateId = 0;
        MyApplication.cartCount = 0;
        AppConfig.current = null;
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Starts the app as a user would and waits until its home screen (or an error) shows. */
    protected static main startApp() {
        main activity = org.robolectric.Robolectric.buildActivity(main.class).setup().get();
        // the home screen, or the load error's dialog (Retry); not the new user's account dialog
        waitFor(() -> main.getConfig(activity) != null || (alert() != null && alert().getButton(android.app.AlertDialog.BUTTON_POSITIVE) != null
                && activity.getString(R.string.retry).equals(alert().getButton(android.app.AlertDialog.BUTTON_POSITIVE).getText().toString())));
        return activity;
    }

    /** Starts the app, taps home grid cell n and returns the intent of the screen it opens. */
    protected static android.content.Intent fromHome(int n) {
        main home = startApp();
        android.widget.GridView grid = (android.widget.GridView) home.findViewById(R.id.menu_grid);
        grid.getAdapter().getView(n, null, grid).performClick();
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return shadowOf(home).getNextStartedActivity();
    }

    /** The alert showing now (not a progress dialog), or null. */
    protected static android.app.AlertDialog alert() {
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog instanceof android.app.AlertDialog && !(dialog instanceof android.app.ProgressDialog) && dialog.isShowing() ? (android.app.AlertDialog) dialog : null;
    }

    /** Runs the UI thread until the condition holds, letting background work finish meanwhile. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
