/*
 * Opens module pages and a person's detail from home entries and drives their success and failure
 * paths against the test server. open() stores the built activity in host, so title() and later
 * lookups read the most recently opened screen. deals() edits the seed's module object in place,
 * and later edits to that same object change what the next load receives. Failure cases either set
 * a fail field or stop the server, then answer the dialog that follows.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3213690.view.ModulePageView;
import cn.zhui.client3213690.view.PersonDetailPageView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;
import unnamed.ActionItem;

/** Module pages and a person's detail, opened from home, and their error paths. */
@RunWith(RobolectricTestRunner.class)
public class ModulePageTest extends AppTestBase {
    /**
     * Replaced by each open call, so after a second screen is opened all lookups go to that one.
     */
    private BaseActivity host;

    private View open(Intent intent) {
        host = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        return ((ViewGroup) host.findViewById(R.id.content)).getChildAt(0);
    }

    private String title() {
        return ((TextView) host.findViewById(R.id.header_title)).getText().toString();
    }

    /** The seed's module 3 (Deals); its background image is left out so its colour stays. */
    private JSONObject deals() throws Exception {
        // The server's own object is returned, so changes made after the page opens still reach
        // later loads.
        JSONObject deals = server.data.getJSONArray("modules").getJSONObject(1);
        deals.remove("url");
        return deals;
    }

    private ViewGroup openDeals() {
        ViewGroup content = (ViewGroup) ModulePageView.getContentView((ModulePageView) open(fromHome(1)));
        // Two children means both action buttons have been added after the load.
        waitFor(() -> content.getChildCount() == 2);
        return content;
    }

    @Test
    public void dealsShowTheirActionsOnTheirColour() throws Exception {
        deals();
        ViewGroup content = openDeals();
        // Without a url the background stays a plain colour drawable.
        assertEquals(0xFFFFD700, ((ColorDrawable) content.getBackground()).getColor());
        assertEquals("Article", ((Button) content.getChildAt(0)).getText().toString());
        content.getChildAt(1).performClick();
        // The second action opens a person's detail screen.
        assertTrue(open(shadowOf(host).getNextStartedActivity()) instanceof PersonDetailPageView);
    }

    @Test
    public void catalogTabShowsHtmlWhoseLinksOpenScreens() throws Exception {
        // group 2 holds People here: a screen that is built
        JSONObject config = server.data.getJSONObject("config");
        // Puts menu entry 6 first in group 2, so tapping the first group row opens a tabbed screen
        // that includes the catalog.
        config.getJSONArray("groups").getJSONObject(1).getJSONArray("items").put(0, config.getJSONArray("menu").getJSONObject(6));
        main home = startApp();
        shadowOf((ListView) home.findViewById(R.id.group_list)).performItemClick(0);
        open(shadowOf(home).getNextStartedActivity());
        ((ViewGroup) host.findViewById(R.id.tabs)).getChildAt(1).performClick();
        ViewGroup content = (ViewGroup) host.findViewById(R.id.content);
        waitFor(() -> content.getChildAt(0) instanceof ModulePageView);
        WebView web = ModulePageView.getWebView((ModulePageView) content.getChildAt(0));
        // The page's HTML is loaded with a base URL once its data arrives.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("<h2>Catalog</h2>"));
        WebViewClient client = shadowOf(web).getWebViewClient();
        // mailto, tel and actiongroup links are handled by the app, which returns true and starts
        // an activity for each; a plain page on the server returns false so the web view loads it
        // itself.
        assertTrue(client.shouldOverrideUrlLoading(web, "mailto:shop@example.com"));
        Intent mail = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, mail.getAction());
        assertEquals("mailto:shop@example.com", mail.getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web, "tel:10086"));
        assertEquals("tel:10086", shadowOf(host).getNextStartedActivity().getDataString());
        assertTrue(client.shouldOverrideUrlLoading(web, "actiongroup:2"));
        assertEquals("People", ((ActionItem) shadowOf(host).getNextStartedActivity().getSerializableExtra("ActionItem")).name);
        assertFalse(client.shouldOverrideUrlLoading(web, server.baseUrl() + "/pages/about.html"));
    }

    @Test
    public void peopleShowThePersonsDetail() {
        View view = open(fromHome(6));
        waitFor(() -> title().equals("Li Ming"));
        WebView web = (WebView) ((ViewGroup) view).getChildAt(0);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Shop owner since 2009."));
    }

    @Test
    public void failedReloadOffersActionsAndAWorkingReload() throws Exception {
        JSONObject deals = deals();
        ViewGroup content = openDeals();
        // Set after the first load, so only the reload fails.
        deals.put("fail", "This module is closed");
        // the menu bar's menu action reloads the page
        host.findViewById(R.id.header_menu).performClick();
        ViewGroup root = (ViewGroup) host.findViewById(R.id.base_root);
        // The menu bar is added as the root's last child with its grid first inside it; grid item
        // 2 is the action that reloads the page.
        GridView bar = (GridView) ((ViewGroup) root.getChildAt(root.getChildCount() - 1)).getChildAt(0);
        bar.getAdapter().getView(2, null, bar).performClick();
        waitFor(() -> alert() != null);
        assertEquals("This module is closed", shadowOf(alert()).getTitle().toString());
        // The failure dialog lists the module's own actions followed by Reload and Cancel.
        assertArrayEquals(new CharSequence[] {"Article", "People", "Reload", "Cancel"}, shadowOf(alert()).getItems());
        // answering again, now with its background image
        deals.remove("fail");
        deals.put("url", "/img/deals_bg_320x200.png");
        // Item 2 is Reload, and the module now has a background url, so the reloaded page shows a
        // bitmap instead of the colour.
        shadowOf(alert()).clickOnItem(2);
        waitFor(() -> content.getBackground() instanceof BitmapDrawable);
    }

    @Test
    public void unreachableServerOffersRetryForAPerson() {
        Intent people = fromHome(6);
        // The intent is taken first, then the server is stopped, so the screen's first request
        // cannot reach it.
        server.stop();
        open(people);
        waitFor(() -> alert() != null);
        AlertDialog dialog = alert();
        assertEquals("Could not reach the server", shadowOf(dialog).getMessage().toString());
        assertEquals("Retry", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // A new server on the same port lets the retried request reach the address the app already
        // uses.
        server = new StandInServer(PORT);
        server.start();
        // Retry repeats the load, which now succeeds and fills in the header title.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> title().equals("Li Ming"));
    }
}
