/*
 * Exercises the "Rate us" action page that home cell 8 opens in a BaseActivity. Its rows are found
 * by walking down from R.id.content. The tests check the comment limit, the sent recommendation
 * and comment, and the rows' own screens. They also cover the alert paths: an empty comment, and
 * an unreachable server that is later restarted.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.ViewGroup;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StandInServer;
import unnamed.ActionItem;
import unnamed.ActionItemView;
import unnamed.CheckItemView;
import unnamed.CommentEditView;

/** The action page "Rate us" (home cell 8): its rows, a submit, and its error paths. */
@RunWith(RobolectricTestRunner.class)
public class ActionPageTest extends AppTestBase {
    /**
     * The screen the latest open built; its shadow yields the activities it starts.
     */
    private BaseActivity host;

    /** The page's rows once its five rows or an alert show. */
    private ViewGroup open(Intent intent) {
        host = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        // The rows sit in the first child of the first child of the content view.
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) host.findViewById(R.id.content)).getChildAt(0)).getChildAt(0);
        waitFor(() -> rows.getChildCount() == 5 || alert() != null);
        return rows;
    }

    @Test
    public void rateUsSendsRecommendationAndComment() throws Exception {
        ViewGroup rows = open(fromHome(8));
        assertEquals("Open", ((ActionItemView) rows.getChildAt(0)).button.getText().toString());
        ((CheckItemView) rows.getChildAt(1)).checkBox.performClick();
        CommentEditView comment = (CommentEditView) rows.getChildAt(2);
        // 150 characters are typed but only 140 are kept, and the counter turns red at 140/140.
        comment.editText.setText("x".repeat(150));
        assertEquals(140, comment.editText.getText().length());
        assertEquals("140/140", comment.countText.getText().toString());
        assertEquals(Color.RED, comment.countText.getCurrentTextColor());
        comment.editText.setText("Great shop");
        // "Great shop" is 10 characters, so the counter reads 10/140.
        assertEquals("10/140", comment.countText.getText().toString());
        comment.button.performClick();
        waitFor(() -> "Thank you! 1 comment(s) so far".equals(ShadowToast.getTextOfLatestToast()));
        JSONObject sent = server.data.getJSONArray("actionPages").getJSONObject(0).getJSONArray("comments").getJSONObject(0);
        assertEquals("Great shop", sent.getString("text"));
        assertTrue(sent.getBoolean("recommend"));
        // The last request must carry the page id, the ticked recommendation as 1, and the space
        // encoded as %20.
        assertTrue(server.requests.get(server.requests.size() - 1).contains("ID=1&Recommend=1&Comment=Great%20shop"));
        waitFor(() -> rows.getChildCount() == 5);
        // Row 4 opens an action item, and row 3 opens the image viewer with its source id.
        rows.getChildAt(4).performClick();
        assertEquals("Article", ((ActionItem) shadowOf(host).getNextStartedActivity().getSerializableExtra("ActionItem")).name);
        rows.getChildAt(3).performClick();
        Intent image = shadowOf(host).getNextStartedActivity();
        assertEquals(ImageViewDialogActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("park", image.getStringExtra("SourceID"));
    }

    @Test
    public void emptyCommentFailsWithReloadAndCancel() {
        ViewGroup rows = open(fromHome(8));
        ((CommentEditView) rows.getChildAt(2)).button.performClick();
        waitFor(() -> alert() != null);
        assertEquals("Please write a comment", shadowOf(alert()).getTitle().toString());
        // The failure alert lists its choices as items rather than buttons; item 0 reloads and
        // sends another request.
        assertArrayEquals(new CharSequence[] {"Reload", "Cancel"}, shadowOf(alert()).getItems());
        int count = server.requests.size();
        // The reload sends a new request and is followed by another alert, whose item 1 (Cancel)
        // finishes the screen.
        shadowOf(alert()).clickOnItem(0);
        waitFor(() -> server.requests.size() > count && alert() != null);
        shadowOf(alert()).clickOnItem(1);
        assertTrue(host.isFinishing());
    }

    @Test
    public void unreachableServerOffersRetryAndClose() {
        Intent rate = fromHome(8);
        // With the server down, the page's load fails into an alert; its negative button closes
        // the screen once the main looper runs.
        server.stop();
        open(rate);
        alert().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(host.isFinishing());
        ViewGroup rows = open(rate);
        AlertDialog dialog = alert();
        assertEquals("Retry", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        // A new server on the same port lets Retry load the five rows.
        server = new StandInServer(PORT);
        server.start();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(() -> rows.getChildCount() == 5);
    }
}
