/*
 * Tests the content page that shows the article from home cell 5. It covers paging on scroll, link
 * handling, history, touch and menu settings, sharing, downloads and failure paths. The page
 * renders through loadDataWithBaseURL, so shown() reads the last data passed there, and tests wait
 * on that data changing. Links go straight to the page's WebViewClient and downloads to its
 * DownloadListener, as the WebView would call them. follow() builds the screen a link started and
 * moves host to it.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cn.zhui.client3213690.view.ContentShowView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ContentPageTest extends AppTestBase {
    /**
     * The hosting screen; follow() moves it to each newly opened page.
     */
    private BaseActivity host;

    /** Home's "Article" cell, opened as a user would; returns once a load has ended. */
    private ContentShowView openArticle() {
        host = Robolectric.buildActivity(BaseActivity.class, fromHome(5)).setup().get();
        ContentShowView view = (ContentShowView) ((android.view.ViewGroup) host.findViewById(R.id.content)).getChildAt(0);
        // The page shows content through loadDataWithBaseURL, so the first such call marks the end
        // of the first load.
        waitFor(() -> shadowOf(view.webView).getLastLoadDataWithBaseURL() != null);
        return view;
    }

    private static String shown(ContentShowView view) {
        return shadowOf(view.webView).getLastLoadDataWithBaseURL().data;
    }

    /** Opens the content page that the article's ACTION link n names. */
    private ContentShowView follow(ContentShowView view, String link) {
        // Clearing the recorded dialogs lets the wait below find only the alert of the page being
        // opened, not one left by an earlier screen.
        ShadowDialog.reset();
        client(view).shouldOverrideUrlLoading(view.webView, link);
        // The link starts a new screen; building it from that intent makes host point at the new
        // one.
        host = Robolectric.buildActivity(BaseActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        ContentShowView next = (ContentShowView) ((android.view.ViewGroup) host.findViewById(R.id.content)).getChildAt(0);
        waitFor(() -> alert() != null);
        return next;
    }

    private static WebViewClient client(ContentShowView view) {
        return shadowOf(view.webView).getWebViewClient();
    }

    @Test
    public void articleOpensFromHomeAndPagesOnScrolling() {
        ContentShowView view = openArticle();
        assertTrue(shown(view).contains("The parks open their gates."));
        assertEquals("Spring in the city", ((TextView) host.findViewById(R.id.header_title)).getText().toString());
        view.webView.scrollTo(0, 400);
        // Scrolling down far enough loads page two and appends it, so both pages' text is in the
        // shown data.
        waitFor(() -> shown(view).contains("Page two: the markets return."));
        assertTrue(shown(view).contains("The parks open their gates."));
        // the last page loads no further
        view.webView.scrollTo(0, 800);
        assertEquals(2, view.CurrentPage);
        // a reload link after paging shows its section from its first page, in place of the pages
        assertTrue(client(view).shouldOverrideUrlLoading(view.webView, "reload:navid=2"));
        waitFor(() -> shown(view).contains("Part two: the river walk."));
        assertFalse(shown(view).contains("The parks open their gates."));
    }

    @Test
    public void linksOpenActionsReloadAndMoveThroughHistory() {
        ContentShowView view = openArticle();
        // An action: link is handled by the client (true) and starts the screen for action 0 of
        // the page.
        assertTrue(client(view).shouldOverrideUrlLoading(view.webView, "action:0"));
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        assertEquals("Deals", ((unnamed.ActionItem) shadowOf(host).getNextStartedActivity().getSerializableExtra("ActionItem")).name);

        assertTrue(client(view).shouldOverrideUrlLoading(view.webView, "reload:navid=2"));
        waitFor(() -> shown(view).contains("Part two: the river walk."));

        String about = server.baseUrl() + "/pages/about.html";
        // A plain link on the server returns false, leaving the WebView to load it itself.
        assertFalse(client(view).shouldOverrideUrlLoading(view.webView, about));
        // The first visit and the reload are both pushed, so history then holds two entries.
        client(view).doUpdateVisitedHistory(view.webView, about, false);
        client(view).doUpdateVisitedHistory(view.webView, about, true);
        assertEquals(2, view.historyback.size());
        host.findViewById(R.id.content_back).performClick();
        // Runs any work the back click posted before the history size is checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(1, view.historyback.size());
        // Forward loads the URL that back removed and pushes it again, so the size returns to 2.
        view.findViewById(R.id.content_forward).performClick();
        assertEquals(about, shadowOf(view.webView).getLastLoadedUrl());
        assertEquals(2, view.historyback.size());
    }

    @Test
    public void touchHidesTheBarsAndTheMenuSettingsChangeThePage() {
        ContentShowView view = openArticle();
        // A touch-down on the page hides the toolbar and shows the floating menu and back buttons.
        view.webView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(View.GONE, view.toolbar.getVisibility());
        assertEquals(View.VISIBLE, view.menu.getVisibility());
        assertEquals(View.VISIBLE, view.goback.getVisibility());

        RoboMenu menu = new RoboMenu(host);
        assertTrue(host.onCreateOptionsMenu(menu));
        assertEquals("Night mode: off", menu.getItem(0).getTitle().toString());
        assertEquals("Open in browser", menu.getItem(4).getTitle().toString());
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(0)).click();
        // Clicking item 0 turns night mode on, renames the item and reloads the page with a dark
        // background style in its data.
        assertEquals("Night mode: on", menu.getItem(0).getTitle().toString());
        waitFor(() -> shown(view).contains("background:#1E1E1E"));
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(2)).click();
        // Item 2, just clicked, adds a style rule that hides images.
        waitFor(() -> shown(view).contains("img{display:none}"));
        ((org.robolectric.fakes.RoboMenuItem) menu.getItem(3)).click();
        // Item 3 opens a font-size list; entry 2 of it sets 22px.
        shadowOf(alert()).clickOnItem(2);
        // Waits for the load to end as well as for the new size, so the scroll below starts from a
        // settled page.
        waitFor(() -> !view.loading && shown(view).contains("font-size:22px"));
        // the settings hold for the next page
        view.webView.scrollTo(0, 400);
        waitFor(() -> shown(view).contains("Page two"));
        assertTrue(shown(view).contains("background:#1E1E1E") && shown(view).contains("img{display:none}") && shown(view).contains("22px"));
    }

    @Test
    public void shareSendsTheTitleAndLink() {
        ContentShowView view = openArticle();
        view.share.performClick();
        Intent share = shadowOf(host).getNextStartedActivity();
        ShareActivity screen = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        // ShareActivity wraps its ACTION_SEND intent in a chooser, so the send intent is read from
        // the chooser's EXTRA_INTENT.
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).startsWith("Spring in the city " + server.baseUrl() + "/content/Article.json?ID=1"));
    }

    @Test
    public void downloadAsksFirst() {
        ContentShowView view = openArticle();
        String file = server.baseUrl() + "/files/guide.pdf";
        // Reports a download as the WebView would; the page asks in an alert before starting
        // anything.
        shadowOf(view.webView).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 10);
        alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // AlertDialog delivers button clicks through a posted message, so the looper must run
        // before the started screens are checked.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(host).getNextStartedActivity());
        shadowOf(view.webView).getDownloadListener().onDownloadStart(file, "", "", "application/pdf", 10);
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent view2 = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view2.getAction());
        assertEquals(file, view2.getDataString());
    }

    @Test
    public void failedStatusOffersItsActionsAndReload() throws Exception {
        // Link action:1 opens the second article, whose server entry has a fail field, so its
        // screen shows the failure alert and its actions.
        ContentShowView members = follow(openArticle(), "action:1");
        AlertDialog dialog = alert();
        assertEquals("Please log in to read this article", shadowOf(dialog).getTitle().toString());
        assertEquals("Home page", dialog.getListView().getAdapter().getItem(0).toString());
        // With the fail field removed and a page added, the reload from item 1 succeeds and shows
        // that page.
        server.data.getJSONArray("articles").getJSONObject(1).remove("fail");
        server.data.getJSONArray("articles").getJSONObject(1).put("pages", new org.json.JSONArray().put("<p>Welcome, member.</p>"));
        shadowOf(dialog).clickOnItem(1);
        waitFor(() -> shadowOf(members.webView).getLastLoadDataWithBaseURL() != null && shown(members).contains("Welcome, member."));
    }

    @Test
    public void unreachableServerOffersRetryAndClose() {
        ContentShowView view = openArticle();
        // With the server stopped, the refresh request fails and shows a connection-error alert
        // with positive and negative buttons.
        server.stop();
        host.findViewById(R.id.content_refresh).performClick();
        waitFor(() -> alert() != null);
        assertEquals("Could not reach the server", shadowOf(alert()).getMessage().toString());
        // A new server on the same port replaces the stopped one. Assigning it to the field lets
        // the @After hook stop it.
        server = new stubserver.StandInServer(PORT);
        server.start();
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The retry is done once the server has seen the article request, loading has ended and no
        // alert remains.
        waitFor(() -> server.requests.stream().anyMatch(r -> r.startsWith("/content/Article")) && !view.loading && alert() == null);
        server.stop();
        host.findViewById(R.id.content_refresh).performClick();
        waitFor(() -> alert() != null);
        // On a second failure the negative button closes the screen.
        alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
    }
}
