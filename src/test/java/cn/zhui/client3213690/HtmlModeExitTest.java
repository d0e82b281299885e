package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.webkit.WebView;

import java.security.Permission;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


@RunWith(RobolectricTestRunner.class)
public class HtmlModeExitTest extends AppTestBase {

    /** Keeps System.exit from ending the test JVM: records the status and refuses. */
    private static final class NoExit extends SecurityManager {
        Integer status;

        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkPermission(Permission perm, Object context) {
        }

        @Override
        public void checkExit(int value) {
            status = value;
            throw new SecurityException("System.exit(" + value + ")");
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap: down and up on the view, then what they posted (the click). */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        idle();
    }

    @Test
    public void backWithoutHistoryAsksOnceAndExitClosesEveryActivity() {
        // the home grid's web page item opens the shell
        main other = startApp();
        GridView grid = (GridView) other.findViewById(R.id.menu_grid);
        grid.getAdapter().getView(4, null, grid).performClick();
        Intent intent = shadowOf(other).getNextStartedActivity();
        ShadowDialog.reset();
        HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
        WebView web = (WebView) activity.findViewById(R.id.htmlmode_webview);
        assertSame(web, activity.webView);
        assertEquals(server.baseUrl() + "/home.html", shadowOf(web).getLastLoadedUrl());

        // a tap with no history: the button's touch listener asks, and the click it lets through does not ask again
        View back = HtmlModeActivity.getBackwardBtn(activity);
        tap(back);
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Exit the app?", shadowOf(dialog).getMessage().toString());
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
        SecurityManager previous = System.getSecurityManager();
        NoExit noExit = new NoExit();
        System.setSecurityManager(noExit);
        try {
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            idle();
            fail("the process was not ended");
        } catch (SecurityException e) {
            assertEquals(Integer.valueOf(0), noExit.status);
        } finally {
            System.setSecurityManager(previous);
        }
        assertTrue(activity.isFinishing());
        assertTrue(other.isFinishing());
    }
}
