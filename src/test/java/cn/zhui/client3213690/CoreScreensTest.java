/*
 * Drives the home screen, the options list, the shared menu bar, the cart badge and server notices
 * under Robolectric, against the server object held by the base class, and asserts what each
 * screen starts, shows or sends. Most tests begin with startApp and then build the next activity
 * by hand from the intent the previous one recorded, because Robolectric records started
 * activities instead of launching them. Dialog button clicks are followed by idling the main
 * looper so that posted work, such as the next startActivity, runs before it is checked. Replies
 * from background requests are awaited through waitFor conditions on dialogs, toasts or server
 * state.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3213690.view.BaseMenuBar;

import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class CoreScreensTest extends AppTestBase {

    /**
     * Reads the most recently shown dialog, cast to AlertDialog; it fails when no dialog has shown
     * yet, so conditions that may run before any dialog appears check getLatestDialog for null
     * first.
     */
    private static String latestMessage() {
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString();
    }

    /** Options as the home grid's last cell opens them. */
    private OptionListActivity openOptions() {
        main home = startApp();
        GridView grid = (GridView) home.findViewById(R.id.menu_grid);
        // The options cell is the adapter's last position, so a home cell added after it would
        // change which screen opens; the cell is built outside the grid and clicked directly,
        // which records the next started activity on home.
        grid.getAdapter().getView(grid.getAdapter().getCount() - 1, null, grid).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // setup runs the full create-to-resume sequence, so the list adapter is filled before rows
        // are read.
        return Robolectric.buildActivity(OptionListActivity.class, intent).setup().get();
    }

    private static View row(OptionListActivity options, int position) {
        // Builds a fresh row that is not attached to the ListView, so a click on it only does
        // something if the adapter set a listener on the row view itself.
        return options.listView.getAdapter().getView(position, null, options.listView);
    }

    @Test
    public void optionsListTheirRowsFromHome() {
        OptionListActivity options = openOptions();
        String[] texts = new String[options.listView.getAdapter().getCount()];
        for (int i = 0; i < texts.length; i++) {
            texts[i] = ((TextView) row(options, i).findViewById(R.id.option_text)).getText().toString();
        }
        // This order fixes the row indexes used by every test below: 0 settings, 1 account, 2
        // update check, 3 log out.
        assertEquals(Arrays.asList("Settings", "Account", "Check for updates", "Log out"), Arrays.asList(texts));
        row(options, 0).performClick();
        assertEquals(LocalSettingsActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
        // The account row asks for confirmation first; only its positive button, after the looper
        // runs the posted work, starts the account screen.
        row(options, 1).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ManageAccountActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void updateCheckOffersANewerVersionOnly() throws Exception {
        OptionListActivity options = openOptions();
        row(options, 2).performClick();
        // The version check answers from a background request, so the dialog is awaited until its
        // message names 1.1, the newer version in the server data.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && latestMessage().contains("1.1"));
        assertEquals("Current version：1.0\nLatest version：1.1\nWhat's new：Faster start and a new cart.", latestMessage());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens a view of the download address, built from the server's base
        // URL.
        assertEquals(server.baseUrl() + "/download/client.apk", shadowOf(options).getNextStartedActivity().getDataString());
        // Setting the server's latest version equal to the installed 1.0 makes the same row report
        // no new version, so only a higher version is offered.
        server.data.getJSONObject("update").put("latestVersion", "1.0");
        row(options, 2).performClick();
        waitFor(() -> latestMessage().equals("No new version"));
    }

    @Test
    public void logoutEndsTheLoginOnTheServer() {
        OptionListActivity options = openOptions();
        row(options, 3).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Confirming logout makes the server drop the login, which shows as an empty users map;
        // the screen then sets result code 10099, finishes and stores an empty login string.
        waitFor(() -> "Logged out".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.users.isEmpty());
        assertEquals(10099, shadowOf(options).getResultCode());
        assertTrue(options.isFinishing());
        // The default x tells an empty stored value apart from a missing key.
        assertEquals("", options.getSharedPreferences("login", 0).getString("loginstr", "x"));
    }

    @Test
    public void refusedLogoutSaysItFailed() {
        OptionListActivity options = openOptions();
        // With the server's users cleared, the server refuses the logout, and the screen must stay
        // open and toast the failure.
        server.users.clear();
        row(options, 3).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Logout failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(options.isFinishing());
        // an unreachable server fails the same way, and the progress closes
        server.stop();
        ShadowToast.reset();
        row(options, 3).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> "Logout failed".equals(ShadowToast.getTextOfLatestToast()));
        // The progress dialog is read through the activity's static accessor; it must not be left
        // showing once the failed request returns.
        assertFalse(OptionListActivity.getProgressDialog(options).isShowing());
    }

    @Test
    public void menuBarTogglesAndEachItemDoesItsJob() throws Exception {
        main home = startApp();
        // The first entry of home's config menu becomes the item that the BaseActivity shows.
        ActionItem item = (ActionItem) main.getConfig(home).menu.get(0);
        BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, new Intent(home, BaseActivity.class).putExtra("ActionItem", item)).setup().get();
        ViewGroup root = (ViewGroup) screen.findViewById(R.id.base_root);
        // The menu bar is taken to be the last child of base_root.
        BaseMenuBar bar = (BaseMenuBar) root.getChildAt(root.getChildCount() - 1);
        screen.findViewById(R.id.header_menu).performClick();
        // Idling for a second lets delayed posts run before the bar's visibility is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, bar.getVisibility());
        GridView grid = (GridView) bar.getChildAt(0);
        assertEquals("Home", ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.text)).getText().toString());

        // The Home item restarts main with CLEAR_TOP and SINGLE_TOP, so the existing home instance
        // is brought forward instead of a new one being stacked, and the bar hides afterwards.
        grid.getAdapter().getView(0, null, grid).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(main.class.getName(), intent.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, intent.getFlags());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, bar.getVisibility());

        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals(OptionListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Item 3 fetches server notices, so one is added first and the dialog is awaited until it
        // carries that message.
        server.add("notices", new JSONObject().put("message", "Shop closed on Monday").put("url", ""));
        grid.getAdapter().getView(3, null, grid).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && latestMessage().equals("Shop closed on Monday"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // Item 4 opens a BaseActivity whose ActionItem is named Addresses.
        grid.getAdapter().getView(4, null, grid).performClick();
        assertEquals("Addresses", ((ActionItem) shadowOf(screen).getNextStartedActivity().getSerializableExtra("ActionItem")).name);
    }

    @Test
    public void cartBadgeShowsTheServersCountAndHidesAtZero() throws Exception {
        // With the server config's templateId set to 26 before start, cell 2 of the home grid
        // carries the cart count badge.
        server.data.getJSONObject("config").put("templateId", 26);
        startApp();
        // The login string stored by startApp is kept so that the server's cart for that login can
        // be emptied later.
        String login = ServerConfig.loginString;
        // A second main is built by hand to keep its controller for the pause and resume below.
        ActivityController<main> controller = Robolectric.buildActivity(main.class).setup();
        main home = controller.get();
        // MyApplication.cartCount is static, so the wait covers both the config load and the
        // server's count of 3 arriving.
        waitFor(() -> main.getConfig(home) != null && MyApplication.cartCount == 3);
        GridView grid = (GridView) home.findViewById(R.id.menu_grid);
        TextView badge = (TextView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.app_item_amount);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("3", badge.getText().toString());
        server.carts.put(login, new JSONObject());
        // Pausing and resuming makes main ask for the count again; an empty cart object gives 0,
        // and the badge is hidden with GONE.
        controller.pause().resume();
        waitFor(() -> MyApplication.cartCount == 0);
        badge = (TextView) grid.getAdapter().getView(2, null, grid).findViewById(R.id.app_item_amount);
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void aServerNoticeShowsOnce() throws Exception {
        // The notice is added before startApp so that the first home shows it.
        server.add("notices", new JSONObject().put("message", "Shop closed on Monday").put("url", ""));
        startApp();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && latestMessage().equals("Shop closed on Monday"));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Resetting the recorded dialogs means any dialog seen afterwards comes from the second
        // home.
        ShadowDialog.reset();
        startApp();
        // Waits until the second home has also requested /utility/Notify, then the sleep and an
        // always-true waitFor give its reply time to be handled before the check that no dialog
        // showed.
        waitFor(() -> server.requests.stream().filter(r -> r.startsWith("/utility/Notify")).count() == 2);
        Thread.sleep(200);
        waitFor(() -> true);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
