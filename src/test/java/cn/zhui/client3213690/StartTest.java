/*
 * Runs the app's full start against the test server and checks several things: first-start
 * registration, reuse of the stored login, the home grid and group list, routing of home-page
 * links from the WebView, and the error dialogs. Each test starts main through startApp. The
 * helpers read the home GridView and build single cells from its adapter.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.InnerItem;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class StartTest extends AppTestBase {

    private main start() {
        return startApp();
    }

    private static GridView grid(main activity) {
        return (GridView) activity.findViewById(R.id.menu_grid);
    }

    /**
     * Builds a fresh cell through the adapter with no recycled view; the cell is not attached to
     * the grid. Clicking it still fires whatever listener the adapter set on it.
     */
    private static View cell(main activity, int position) {
        return grid(activity).getAdapter().getView(position, null, grid(activity));
    }

    @Test
    public void firstStartRegistersAndShowsTheHomeGrid() {
        main activity = start();
        // A first start registers exactly one user. The login string saved in the "login"
        // preferences is that user's key, and it is sent as LoginStr to AppConfig.
        assertEquals(1, server.users.size());
        String stored = activity.getSharedPreferences("login", 0).getString("loginstr", "");
        assertTrue(server.users.containsKey(stored));
        assertTrue(MyApplication.isLoggedIn);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/utility/AppConfig") && r.contains("LoginStr=" + stored)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.splash).getVisibility());
        // the twenty-nine menu items of the stand-in and the options cell
        assertEquals(31, grid(activity).getAdapter().getCount());
        View first = cell(activity, 0);
        assertEquals("Addresses", ((TextView) first.findViewById(R.id.app_item_name)).getText().toString());
        ImageView icon = (ImageView) first.findViewById(R.id.app_item_icon);
        // The icon is only checked after waiting until its drawable becomes a BitmapDrawable.
        waitFor(() -> icon.getDrawable() instanceof BitmapDrawable);
        // Index 30 is the last cell and holds "More".
        assertEquals("More", ((TextView) cell(activity, 30).findViewById(R.id.app_item_name)).getText().toString());
        assertEquals("Welcome", ((ActionItem) main.getConfig(activity).splash.items.get(0)).name);
    }

    @Test
    public void secondStartReusesTheStoredLogin() {
        start();
        String stored = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("loginstr", "");
        // The second start finds the login saved by the first. It registers nobody new and sets
        // ServerConfig.loginString to the saved value.
        main again = start();
        assertNotNull(main.getConfig(again));
        assertEquals(1, server.users.size());
        assertEquals(stored, ServerConfig.loginString);
    }

    @Test
    public void homeItemAndGroupOpenTheirScreens() {
        main activity = start();
        cell(activity, 0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(BaseActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("Addresses", ((ActionItem) opened.getSerializableExtra("ActionItem")).name);

        ListView groups = (ListView) activity.findViewById(R.id.group_list);
        // Group item 0 starts an activity carrying an InnerItem whose group has five items.
        // BaseActivity built from that intent shows one tab per item, with "Catalog" second.
        shadowOf(groups).performItemClick(0);
        Intent group = shadowOf(activity).getNextStartedActivity();
        InnerItem inner = (InnerItem) group.getSerializableExtra("InnerItem");
        assertEquals(5, inner.group.items.size());
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, group).setup().get();
        android.widget.LinearLayout tabs = (android.widget.LinearLayout) host.findViewById(R.id.tabs);
        assertEquals(5, tabs.getChildCount());
        assertEquals("Catalog", ((TextView) tabs.getChildAt(1)).getText().toString());
    }

    @Test
    public void homePageLinksOpenActionsAndGroups() {
        main activity = start();
        WebView web = (WebView) activity.findViewById(R.id.main_webview);
        assertEquals(server.baseUrl() + "/home.html", shadowOf(web).getLastLoadedUrl());
        android.webkit.WebViewClient client = shadowOf(web).getWebViewClient();
        // action 0 of the stand-in is a module page: loaded, then opened
        assertTrue(client.shouldOverrideUrlLoading(web, "action:0"));
        // The module page is started only after it loads. peek waits without taking the intent,
        // leaving it queued for the get that follows.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertNotNull(shadowOf(activity).getNextStartedActivity().getSerializableExtra("ModulePage"));
        assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:1"));
        Intent group = shadowOf(activity).getNextStartedActivity();
        // "actiongroup:1" starts the group screen at once, with group id 1 in the InnerItem.
        assertEquals(1, ((InnerItem) group.getSerializableExtra("InnerItem")).group.id);
        // group 2 holds one item, opened alone: the personal center, loaded first
        assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:2"));
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("Account", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).name);
        assertTrue(!client.shouldOverrideUrlLoading(web, server.baseUrl() + "/home.html"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void loadErrorOffersRetryThatLoadsHome() {
        // With the server down at start, a dialog offers a retry. A new server on the same PORT
        // must be running before the positive button is clicked, so the retry's load can succeed
        // and fill the grid.
        server.stop();
        main activity = start();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Could not reach the server", shadowOf(dialog).getMessage().toString());
        server = new stubserver.StandInServer(PORT);
        server.start();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> main.getConfig(activity) != null);
        assertEquals(31, grid(activity).getAdapter().getCount());
    }

    @Test
    public void errorStatusShowsTheServersMessage() {
        // When the server answers with an error status carrying errorMessage, the dialog shows
        // that text verbatim.
        server.errorMessage = "Server busy";
        start();
        assertEquals("Server busy", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
    }
}
