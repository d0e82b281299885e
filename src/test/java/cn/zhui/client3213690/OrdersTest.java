/*
 * Exercises the order screens, built as BaseActivity instances from the intents each screen
 * starts, against orders seeded on the test server under the current login. open fills the server,
 * opens My orders and keeps that activity in the list field, which rows, row, state and tap read.
 * A test that opens another tab replaces it. Child screens report back when the test delivers
 * their intent with result code 60235 to the list or detail screen, which then reloads from the
 * server. The complaint and review tests check both what the server stored and the reloaded row
 * state.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.AlbumImage;
import unnamed.ServerConfig;

/** My orders from home: states, pages, reloads; an order's detail, logistics, a complaint, a review with pictures. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends AppTestBase {
    /**
     * The current order list; open sets it, tab switches replace it, and every row helper reads
     * it.
     */
    private BaseActivity list;

    /** Starts the app, seeds orders tid.. (paid from index paidFrom), opens My orders. */
    private JSONObject open(long tid, int orders, int count, int paidFrom) throws Exception {
        main home = startApp();
        JSONObject order = null;
        // Replacing the login's array drops any orders the server started with, so the counts
        // below depend only on the seeded ones.
        server.orders.put(ServerConfig.loginString, new JSONArray());
        for (int i = 0; i < orders; i++) {
            server.orders.get(ServerConfig.loginString).put(order = new JSONObject().put("tradeId", tid + i).put("itemId", 1).put("count", count)
                    .put("total", "128.00").put("needPay", true).put("paid", i >= paidFrom));
        }
        GridView grid = (GridView) home.findViewById(R.id.menu_grid);
        grid.getAdapter().getView(25, null, grid).performClick(); // My orders (State=0)
        list = screen(started(home));
        return order;
    }

    private static BaseActivity screen(Intent intent) {
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    private static Intent started(Activity activity) {
        // Peeking waits without consuming; getNextStartedActivity then removes the intent so the
        // next call sees the following one.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ListView rows() {
        return (ListView) list.findViewById(R.id.my_order_list);
    }

    private View row(int i) {
        return rows().getAdapter().getView(i, null, rows());
    }

    private String state(int i) {
        return ((TextView) row(i).findViewById(R.id.order_row_state)).getText().toString();
    }

    /** Taps order row i's action `name`: the screen it starts. */
    private Intent tap(int i, String name) {
        ViewGroup buttons = (ViewGroup) row(i).findViewById(R.id.order_row_actions);
        // Clicks every button whose text matches, not just the first, then waits for the screen
        // the click starts.
        for (int b = 0; b < buttons.getChildCount(); b++) {
            if (((Button) buttons.getChildAt(b)).getText().toString().equals(name)) buttons.getChildAt(b).performClick();
        }
        return started(list);
    }

    private static ActionItem item(Intent intent) {
        return (ActionItem) intent.getSerializableExtra("ActionItem");
    }

    @Test
    public void myOrdersByStatePagesReloadsAndGoesHome() throws Exception {
        open(100, 21, 1, 1);
        // The adapter counts one row beyond the 20 orders of the first page.
        assertEquals(20 + 1, rows().getAdapter().getCount());
        // First 15 plus 6 visible reaches the total of 21, the end of the list, which loads the
        // page holding the one remaining order.
        shadowOf(rows()).getOnScrollListener().onScroll(rows(), 15, 6, 21);
        waitFor(() -> rows().getAdapter().getCount() == 21 + 1);
        // "To pay": the unpaid order; paid, the state is empty and shows its hint
        ((ViewGroup) list.findViewById(R.id.my_order_tabs)).getChildAt(1).performClick();
        list = screen(started(list));
        // The To pay tab lists only order 100, the single unpaid one, plus the extra row.
        assertEquals(1 + 1, rows().getAdapter().getCount());
        assertEquals("To pay  ¥128.00", state(0));
        Intent pay = tap(0, "Pay");
        // Marking the order paid on the server before delivering the pay result means the reload
        // finds nothing to pay, so the hint shows.
        server.orders.get(ServerConfig.loginString).getJSONObject(0).put("paid", true);
        shadowOf(list).receiveResult(pay, 60235, null);
        waitFor(() -> list.findViewById(R.id.my_order_hint).getVisibility() == View.VISIBLE);
        assertEquals("No orders to pay", text(list, R.id.my_order_hint));
        list.findViewById(R.id.my_order_home).performClick();
        Intent back = started(list);
        assertEquals(main.class.getName(), back.getComponent().getClassName());
        // Home starts main with FLAG_ACTIVITY_CLEAR_TOP set.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void detailButtonsRefundWithoutAskingAndReload() throws Exception {
        JSONObject order = open(200, 1, 1, 0);
        // A null view still reaches the list's item listener, which opens the order detail.
        rows().performItemClick(null, 0, 0);
        BaseActivity detail = screen(started(list));
        assertEquals("On its way  ¥128.00", text(detail, R.id.detail_state));
        ViewGroup buttons = (ViewGroup) detail.findViewById(R.id.detail_actions);
        String[] names = {"Logistics", "Complain", "Confirm and review"};
        Intent[] intents = new Intent[3];
        assertEquals(3, buttons.getChildCount());
        for (int i = 0; i < 3; i++) {
            assertEquals(names[i], ((Button) buttons.getChildAt(i)).getText().toString());
            buttons.getChildAt(i).performClick();
            // The three buttons start screens with actionType 24, 25 and 26 in order; their
            // intents are kept so one can be replayed as a result later.
            assertEquals(24 + i, item(intents[i] = started(detail)).actionType);
        }
        assertEquals("Refund", text(detail, R.id.detail_refund));
        detail.findViewById(R.id.detail_refund).performClick();
        // Refund opens its screen at once with no alert, carrying the trade id and kind in
        // actionParam.
        assertNull(alert());
        assertEquals("TID=200&Kind=refund", item(started(detail)).actionParam);
        order.put("finished", true);
        // After the order is marked finished, delivering the complaint screen's result makes the
        // detail reload, and its state now starts with Reviewed.
        shadowOf(detail).receiveResult(intents[1], 60235, null);
        waitFor(() -> text(detail, R.id.detail_state).startsWith("Reviewed"));
    }

    @Test
    public void logisticsShowsParcelsAndATabLoadsItsTraces() throws Exception {
        // The single paid order has count 2, and the logistics screen is expected to show two
        // parcel tabs.
        open(300, 1, 2, 0);
        BaseActivity logistics = screen(tap(0, "Logistics"));
        ViewGroup tabs = (ViewGroup) logistics.findViewById(R.id.logistic_tabs);
        assertEquals(2, tabs.getChildCount());
        assertEquals("SF Express  SF3001", text(logistics, R.id.logistic_number));
        assertEquals(4, text(logistics, R.id.logistic_traces).split("\n").length);
        tabs.getChildAt(1).performClick();
        // The second tab's traces load asynchronously, so the wait is on the parcel number before
        // the traces are counted.
        waitFor(() -> text(logistics, R.id.logistic_number).endsWith("SF3002"));
        assertEquals(3, text(logistics, R.id.logistic_traces).split("\n").length);
        assertTrue(tabs.getChildAt(1).isSelected());
    }

    @Test
    public void complaintStoredListReloadedRefusalShown() throws Exception {
        JSONObject order = open(400, 1, 1, 0);
        Intent intent = tap(0, "Complain");
        WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, intent).setup().get();
        argue.findViewById(R.id.argue_submit).performClick();
        waitFor(() -> "Please describe the problem".equals(ShadowToast.getTextOfLatestToast()));
        // An empty message only raises the toast; the screen stays open.
        assertFalse(argue.isFinishing());
        ((EditText) argue.findViewById(R.id.argue_message)).setText("The cup is broken");
        argue.findViewById(R.id.argue_submit).performClick();
        waitFor(argue::isFinishing);
        assertEquals(60235, shadowOf(argue).getResultCode());
        assertEquals("The cup is broken", order.getJSONArray("complaints").getJSONObject(0).getString("msg"));
        shadowOf(list).receiveResult(intent, 60235, null);
        // Delivering the complaint result to the list reloads it, and row 0's state then starts
        // with Under complaint.
        waitFor(() -> state(0).startsWith("Under complaint"));
    }

    @Test
    public void complaintWithoutServerClosesProgressAndSaysSo() throws Exception {
        open(500, 1, 1, 0);
        WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, tap(0, "Complain")).setup().get();
        ((EditText) argue.findViewById(R.id.argue_message)).setText("The cup is broken");
        // The server stops only after the screen is built, so just the submit fails.
        server.stop();
        argue.findViewById(R.id.argue_submit).performClick();
        waitFor(() -> "Could not reach the server".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(WeShopArgueActivity.getProgressDialog(argue).isShowing());
        assertFalse(argue.isFinishing());
    }

    @Test
    public void reviewUploadsTwoPicturesAndSendsTheirIds() throws Exception {
        JSONObject order = open(500, 1, 1, 0);
        Intent intent = tap(0, "Confirm and review");
        BaseActivity review = screen(intent);
        // Waits for the order title to load before the review text is filled in.
        waitFor(() -> text(review, R.id.evaluation_order).equals("Tea set x1"));
        ((EditText) review.findViewById(R.id.evaluation_text)).setText("Lovely cups");
        review.findViewById(R.id.evaluation_pics).performClick();
        Intent pick = started(review);
        ArrayList<AlbumImage> pics = new ArrayList<AlbumImage>();
        for (int i = 0; i < 2; i++) {
            File file = File.createTempFile("pic", ".jpg");
            Files.write(file.toPath(), new byte[] {1, 2, 3});
            pics.add(new AlbumImage(1, file.getPath()));
        }
        // A final type 0 entry with an empty path is appended, as in the picker's own result,
        // where the list ends with a type 0 item.
        pics.add(new AlbumImage(0, ""));
        shadowOf(review).receiveResult(pick, 50000, new Intent().putParcelableArrayListExtra("SelectedPics", pics));
        // Waits until the two pictures' uploadProgress totals 200, that is both at 100, before
        // submitting.
        waitFor(() -> pics.get(0).uploadProgress + pics.get(1).uploadProgress == 200);
        review.findViewById(R.id.evaluation_submit).performClick();
        waitFor(review::isFinishing);
        assertEquals(60235, shadowOf(review).getResultCode());
        JSONObject sent = order.getJSONArray("reviews").getJSONObject(0);
        assertEquals("Lovely cups", sent.getString("msg"));
        String ids = sent.getJSONArray("picIds").toString();
        // Two quoted ids, ["9001","9002"], make exactly 15 characters, so the check also rules out
        // a third id for the empty entry.
        assertTrue(ids.contains("9001") && ids.contains("9002") && ids.length() == 15);
        shadowOf(list).receiveResult(intent, 60235, null);
        waitFor(() -> state(0).startsWith("Reviewed"));
    }

    @Test
    public void payOpensWithTheOrderAndItsSeller() throws Exception {
        open(600, 1, 1, 1);
        Intent pay = tap(0, "Pay");
        assertEquals(600, pay.getLongExtra("TID", 0));
        // The pay screen gets the order's trade id and the seller's user id in its extras.
        assertEquals(80008, pay.getLongExtra("toUID", 0));
    }
}
