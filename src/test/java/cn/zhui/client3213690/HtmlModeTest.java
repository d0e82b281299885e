/*
 * Exercises the web shell that home cell 4 opens: the back button's exit prompt, the banner, the
 * collapsing top panel, and the chrome client's file input and alert handling. openShell records
 * the home activity and clears the recorded dialogs before building the shell, so dialog counts
 * cover only the shell. Taps are sent as a down event and an up event followed by an idle of the
 * main looper, which delivers the click the touch posts. The exit test installs a security manager
 * that turns System.exit into an exception it can catch.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.net.Uri;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.widget.ImageView;
import android.webkit.WebView;

import java.security.Permission;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;


@RunWith(RobolectricTestRunner.class)
public class HtmlModeTest extends AppTestBase {

    /** Keeps System.exit from ending the test JVM: records the status and refuses. */
    private static final class NoExit extends SecurityManager {
        /**
         * The exit status last refused; null until System.exit is called.
         */
        Integer status;

        /**
         * Grants every other permission, so installing this manager leaves the rest of the run
         * working.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int value) {
            // Records the status and then throws, so System.exit never returns and the exception
            // travels back to the code that clicked the button.
            status = value;
            throw new SecurityException("System.exit(" + value + ")");
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap: down and up on the view, then what they posted (the click). */
    private static void tap(View view) {
        // Both events share the same down time; the up event comes 50 ms later, well short of a
        // long press.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        // The idle runs the click that the up event posts to the looper instead of running inline.
        idle();
    }

    private main home;

    /** The home grid's web page item opens the shell. */
    private HtmlModeActivity openShell() {
        Intent intent = fromHome(4);
        // fromHome leaves home as the current activity; it is kept so the test can check later
        // that exit finishes it too.
        home = (main) MyApplication.currentActivity;
        // Reset so that dialogs raised by home do not count among the shell's shown dialogs.
        ShadowDialog.reset();
        return Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
    }

    @Test
    public void backWithoutHistoryAsksOnceAndExitClosesEveryActivity() {
        HtmlModeActivity activity = openShell();
        WebView web = (WebView) activity.findViewById(R.id.htmlmode_webview);
        assertSame(web, activity.webView);
        assertEquals(server.baseUrl() + "/home.html", shadowOf(web).getLastLoadedUrl());

        // a tap with no history: the button's touch listener asks, and the click it lets through does not ask again
        View back = HtmlModeActivity.getBackwardBtn(activity);
        tap(back);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit the app?", shadowOf(dialog).getMessage().toString());
        // Cancel closes the prompt and leaves the shell open.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        // a click without a touch (keys) asks as well; OK closes every activity and ends the process
        back.performClick();
        idle();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit the app?", shadowOf(dialog).getMessage().toString());
        // The previous manager is restored in finally, so later tests run with System.exit
        // behaving normally.
        SecurityManager previous = System.getSecurityManager();
        NoExit noExit = new NoExit();
        System.setSecurityManager(noExit);
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            // Reaching fail means no exit was attempted; the catch instead expects NoExit to have
            // recorded status 0.
            fail("the process was not ended");
        } catch (SecurityException e) {
            assertEquals(Integer.valueOf(0), noExit.status);
        } finally {
            System.setSecurityManager(previous);
        }
        // These hold after the caught exit, so every activity was finished before the process end
        // was attempted.
        assertTrue(activity.isFinishing());
        assertTrue(home.isFinishing());
    }

    @Test
    public void bannerShowsItsIconOpensItsActionAndFadesOut() {
        HtmlModeActivity activity = openShell();
        ImageView banner = (ImageView) HtmlModeActivity.getBannerView(activity);
        // The banner icon loads in the background, so the test waits for its drawable.
        waitFor(() -> banner.getDrawable() != null);
        // A click opens the banner's ActionItem, Welcome, and hides the banner at once.
        banner.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("Welcome", ((ActionItem) opened.getSerializableExtra("ActionItem")).name);
        assertEquals(View.GONE, banner.getVisibility());
        // untouched, the banner (its icon from the cache now) fades out after 5 s
        HtmlModeActivity again = Robolectric.buildActivity(HtmlModeActivity.class, opened).setup().get();
        ImageView cached = (ImageView) HtmlModeActivity.getBannerView(again);
        waitFor(() -> cached.getDrawable() != null);
        // after 5 s it fades out
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        // At 4 s the banner still shows; 3 s more passes the 5 s mark, so at 7 s it is GONE.
        assertEquals(View.VISIBLE, cached.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, cached.getVisibility());
    }

    @Test
    public void topPanelCollapsesOnATapNotADragAndExpandsOnTouch() {
        HtmlModeActivity activity = openShell();
        View panel = HtmlModeActivity.getTopPanel(activity);
        View extender = HtmlModeActivity.getTopPanelExtender(activity);
        long now = SystemClock.uptimeMillis();
        // A drag of 55 px downward, from y 5 to y 60, must leave the panel showing; only the short
        // tap after it collapses the panel.
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 5, 60, 0));
        panel.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 5, 60, 0));
        assertEquals(View.VISIBLE, panel.getVisibility());
        tap(panel);
        // Collapsing also hides the back button and shows the extender.
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.GONE, HtmlModeActivity.getBackwardBtn(activity).getVisibility());
        assertEquals(View.VISIBLE, extender.getVisibility());
        // A tap on the web view brings the panel back and hides the extender again.
        tap(activity.webView);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, extender.getVisibility());
    }

    @Test
    public void fileInputGetsThePickedFileAndAlertsShowNatively() {
        HtmlModeActivity activity = openShell();
        WebChromeClient chrome = shadowOf(activity.webView).getWebChromeClient();
        // A one-element holder lets the lambda store the value the chooser callback receives.
        Uri[][] picked = new Uri[1][];
        // Returning true means the shell handles the chooser; it starts a picker for result with
        // request code 1.
        assertTrue(chrome.onShowFileChooser(activity.webView, value -> picked[0] = value, null));
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1, request.requestCode);
        Uri file = Uri.parse("content://files/photo.png");
        // Delivering RESULT_OK with a content Uri passes that Uri to the page's callback.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(file, picked[0][0]);
        // the callback was handed on, so the next input opens the picker again
        chrome.onShowFileChooser(activity.webView, value -> { }, null);
        assertEquals(1, shadowOf(activity).getNextStartedActivityForResult().requestCode);

        // A page alert shows as a native dialog with the page's text, and returning true tells the
        // WebView not to show its own.
        assertTrue(chrome.onJsAlert(activity.webView, activity.currentUrl, "Saved", new JsResult(result -> { })));
        assertEquals("Saved", shadowOf(alert()).getMessage().toString());
    }
}
