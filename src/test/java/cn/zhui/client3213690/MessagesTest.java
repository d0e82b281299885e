/*
 * Opens the personal center and the latest-conversations screen from home entries, then follows a
 * conversation into its message history and shared-item preview. Screens are located by a
 * depth-first search of the decor view for the wanted class. Rows are built straight from the
 * adapter, so no layout pass is needed. Before the conversation opens, the test edits the server's
 * stored items and messages so rows can point at an item that exists and one that does not.
 * Finishing the conversation yields a result that is fed back to the list screen, which then
 * reloads.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import cn.zhui.client3213690.view.WeShopMessageHistroyListView;
import cn.zhui.client3213690.view.WeShopMessageLastListView;
import cn.zhui.client3213690.view.WeShopPersonalCenterView;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The personal center, the latest conversations, a conversation and its shared-item preview, from home. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTestBase {
    /**
     * Returns the view itself when it matches, otherwise searches children in order, depth first,
     * returning the first match, or null if none is found. A view that is not a group ends the
     * loop at once because the instanceof check fails.
     */
    static <T> T find(View view, Class<T> type) {
        if (type.isInstance(view)) return type.cast(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    static BaseActivity open(Intent intent) {
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    static View row(ListView list, int i) {
        // A null convertView makes the adapter build a fresh row on each call, so rows from
        // earlier calls are never reused.
        return list.getAdapter().getView(i, null, list);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void personalCenterShowsTheUserAndTheVersion() {
        BaseActivity center = open(fromHome(3));
        WeShopPersonalCenterView view = find(center.getWindow().getDecorView(), WeShopPersonalCenterView.class);
        TextView title = WeShopPersonalCenterView.getVersionTitleView(view);
        // The title is filled in after loading, so the test waits for its prefix before comparing
        // the full text.
        waitFor(() -> title.getText().toString().startsWith("Version "));
        assertEquals("Version " + center.getString(2131165706), title.getText().toString());
        assertEquals(View.GONE, WeShopPersonalCenterView.getLoadingView(view).getVisibility());
        assertTrue(WeShopPersonalCenterView.getVersionDescView(view).getText().length() > 0);
    }

    /** Latest conversations: 20 rows with badges, page 2 on scrolling; a conversation; leaving it reloads the list. */
    @Test
    public void conversationsOpenAndLeavingReloadsTheList() throws Exception {
        BaseActivity home = open(fromHome(29));
        ListView list = WeShopMessageLastListView.getListView(find(home.getWindow().getDecorView(), WeShopMessageLastListView.class));
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 20);
        // Large unread counts are shown capped as 99+, small ones as the number, and a row with
        // none hides its badge as INVISIBLE.
        assertEquals("99+", text(row(list, 0), R.id.messageLastUnreadCount));
        assertEquals("3", text(row(list, 1), R.id.messageLastUnreadCount));
        assertEquals(View.INVISIBLE, row(list, 2).findViewById(R.id.messageLastUnreadCount).getVisibility());
        assertEquals("Message 25", text(row(list, 0), R.id.messageLastContent));
        // First visible 15 with 5 visible out of 20 reaches the end, so page two brings five more
        // rows.
        shadowOf(list).getOnScrollListener().onScroll(list, 15, 5, 20);
        waitFor(() -> list.getAdapter().getCount() == 25);

        // the newest message shares the seed's item 1; message 24 shares an item added to the seed, 23 one it lacks
        server.data.getJSONArray("items").put(new JSONObject().put("id", 7).put("name", "Green tea").put("price", "12.00")
                .put("pictures", new JSONArray().put(new JSONObject().put("url", "/img/greentea_400x400.png"))));
        // The server keeps users under their login string, read here from the login preferences;
        // in the first conversation index 0 is the newest message, so indexes 1 and 2 are messages
        // 24 and 23.
        JSONArray sent = server.users.get(home.getSharedPreferences("login", 0).getString("loginstr", "")).getJSONArray("conversations").getJSONObject(0).getJSONArray("messages");
        sent.getJSONObject(1).put("shareId", 7);
        sent.getJSONObject(2).put("shareId", 99);
        row(list, 0).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        BaseActivity talk = open(opened);
        ListView messages = WeShopMessageHistroyListView.getListView(find(talk.getWindow().getDecorView(), WeShopMessageHistroyListView.class));
        // Eleven rows: row 0 is the row that loads earlier messages, and rows 1 to 10 hold the
        // latest ten, with the newest at row 10.
        waitFor(() -> messages.getAdapter() != null && messages.getAdapter().getCount() == 11);
        View newest = row(messages, 10);
        assertEquals("Message 25", text(newest, R.id.message_item_content_text));
        assertEquals(View.VISIBLE, newest.findViewById(0x7f0a0205).getVisibility());
        assertEquals(View.GONE, row(messages, 9).findViewById(0x7f0a0205).getVisibility());
        View mine = (View) row(messages, 9).findViewById(0x7f0a0206).getParent();
        assertEquals(android.view.Gravity.RIGHT, ((android.widget.LinearLayout.LayoutParams) mine.getLayoutParams()).gravity);
        row(messages, 0).performClick();
        // while the earlier page loads, the "earlier" row is an empty view, never null nor a recycled message
        long end = System.currentTimeMillis() + 15000;
        while (server.requests.stream().filter(r -> r.startsWith("/weshop/message/WsMessages")).count() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        View recycled = row(messages, 5);
        // Even when handed a recycled message row, the loading row must come back as a different
        // view.
        assertTrue(messages.getAdapter().getView(0, null, messages) != null && messages.getAdapter().getView(0, recycled, messages) != recycled);
        // Ten earlier messages are added above, giving 21 rows; rows 1 to 20 now hold messages 6
        // to 25, so row 10 is message 15.
        waitFor(() -> messages.getAdapter().getCount() == 21);
        assertEquals("Message 15", text(row(messages, 10), R.id.message_item_content_text));

        // the shared item's preview slides in and closes
        row(messages, 20).findViewById(R.id.messageItemImage).performClick();
        WeShopMessageHistroyListView conversation = find(talk.getWindow().getDecorView(), WeShopMessageHistroyListView.class);
        View panel = WeShopMessageHistroyListView.getPreviewPanel(conversation);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals("Tea set", WeShopMessageHistroyListView.getPreviewTitleView(conversation).getText().toString());
        WeShopMessageHistroyListView.getPreviewCloseView(conversation).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        // Row 19 is message 24, which shares the item added to the server above.
        row(messages, 19).findViewById(R.id.messageItemImage).performClick();
        assertEquals("Green tea", WeShopMessageHistroyListView.getPreviewTitleView(conversation).getText().toString());
        assertEquals("12.00", WeShopMessageHistroyListView.getPreviewPriceView(conversation).getText().toString());
        WeShopMessageHistroyListView.getPreviewCloseView(conversation).performClick();
        // Row 18 is message 23, whose shared id the server lacks, so the panel stays closed.
        row(messages, 18).findViewById(R.id.messageItemImage).performClick();
        assertEquals(View.GONE, panel.getVisibility());

        talk.finish();
        // The finished conversation's result code is passed back to the list screen through
        // receiveResult, which makes it reload.
        assertEquals(60235, shadowOf(talk).getResultCode());
        shadowOf(home).receiveResult(opened, 60235, null);
        // After the reload the list is back to one page of 20 and the first row shows no unread
        // badge.
        waitFor(() -> list.getAdapter().getCount() == 20 && row(list, 0).findViewById(R.id.messageLastUnreadCount).getVisibility() == View.INVISIBLE);
    }
}
