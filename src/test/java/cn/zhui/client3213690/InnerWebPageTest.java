/*
 * Checks the in-app web page that home cell 7 opens inside a BaseActivity: its first load, title,
 * history, back button, load errors and file chooser. Instead of loading real pages, the test
 * calls the WebViewClient and WebChromeClient callbacks that the page registered, reaching them
 * through Robolectric's shadow of its WebView.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.zhui.client3213690.view.InnerWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ServerConfig;

/** The in-app web page as the home grid's "Web page" cell opens it. */
@RunWith(RobolectricTestRunner.class)
public class InnerWebPageTest extends AppTestBase {
    /**
     * The host activity, set by openWebPage so tests can check whether it finishes and what it
     * starts.
     */
    private BaseActivity screen;

    private InnerWebView openWebPage() {
        screen = Robolectric.buildActivity(BaseActivity.class, fromHome(7)).setup().get();
        // The page is the first child of the host's content container.
        return (InnerWebView) ((ViewGroup) screen.findViewById(R.id.content)).getChildAt(0);
    }

    private static WebViewClient client(InnerWebView page) {
        return shadowOf(page.webView).getWebViewClient();
    }

    @Test
    public void webPageLoadsShowsItsTitleAndKeepsHistory() {
        InnerWebView page = openWebPage();
        // getServerUrl with an empty path gives the server root used to build the expected URLs.
        String server = ServerConfig.getServerUrl(screen, "");
        assertEquals(server + "/pages/about.html", shadowOf(page.webView).getLastLoadedUrl());
        // A WebView whose getTitle always returns About us; passing it to onPageFinished shows
        // that the page copies the finished view's title into titleView.
        WebView titled = new WebView(screen) {
            @Override
            public String getTitle() {
                return "About us";
            }
        };
        client(page).onPageFinished(titled, server + "/pages/about.html");
        waitFor(() -> "About us".equals(page.titleView.getText().toString()));

        // The same URL reported twice, the second time as a reload, adds only one history entry.
        client(page).doUpdateVisitedHistory(page.webView, server + "/pages/article1.html", false);
        client(page).doUpdateVisitedHistory(page.webView, server + "/pages/article1.html", true);
        assertEquals(1, page.historyback.size());
        assertEquals(server + "/pages/article1.html", page.historyback.peek().url);

        // The back button is the first child of the page's first child; it calls goBack while the
        // WebView can go back, and finishes the host once it cannot.
        ViewGroup bar = (ViewGroup) page.getChildAt(0);
        shadowOf(page.webView).setCanGoBack(true);
        bar.getChildAt(0).performClick();
        assertEquals(1, shadowOf(page.webView).getGoBackInvocations());
        shadowOf(page.webView).setCanGoBack(false);
        bar.getChildAt(0).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void failedLoadShowsTheError() {
        InnerWebView page = openWebPage();
        // A host lookup error shows a dialog titled The page could not be loaded, with the error
        // description as its message.
        client(page).onReceivedError(page.webView, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "http://nowhere.invalid/");
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("The page could not be loaded", shadowOf(dialog).getTitle().toString());
        assertEquals("net::ERR_NAME_NOT_RESOLVED", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void fileInputGetsThePickedFile() {
        InnerWebView page = openWebPage();
        Uri[][] got = new Uri[1][];
        shadowOf(page.webView).getWebChromeClient().onShowFileChooser(page.webView, value -> got[0] = value, null);
        ShadowActivity.IntentForResult started = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(1, started.requestCode);
        Intent chooser = started.intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("image/*", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getType());

        Uri file = Uri.parse("content://media/external/images/1");
        // The picked Uri reaches the callback as a one-element array, and the page then clears
        // mUploadMessage.
        shadowOf(screen).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[] {file}, got[0]);
        assertNull(page.mUploadMessage);
    }
}
