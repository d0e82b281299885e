/*
 * Drives the coupon screen under Robolectric against the test server, reading its list, empty
 * view, coupons and progress dialog through static accessors on MyCouponActivity. Each test goes
 * through open, which waits for the first load to finish. Rows are built straight from the adapter
 * with getView. Row 0 opens the code-entry dialog that redeem fills in. Checks on server traffic
 * read server.requests, and stopping the server turns later requests into failures.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.CouponInfo;
import unnamed.ServerConfig;

/** My coupons from home: rows and paging, a row's action, redeeming codes, transfers, the filtered list. */
@RunWith(RobolectricTestRunner.class)
public class MyCouponTest extends AppTestBase {
    /**
     * Waits for either outcome of the first load: a filled result sets an adapter, an empty one
     * shows the empty view instead, so waiting on only one of them could never be met for the
     * other.
     */
    private static MyCouponActivity open(Intent intent) {
        MyCouponActivity a = Robolectric.buildActivity(MyCouponActivity.class, intent).setup().get();
        waitFor(() -> MyCouponActivity.getListView(a).getAdapter() != null || MyCouponActivity.getEmptyView(a).getVisibility() == View.VISIBLE);
        return a;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static View row(MyCouponActivity a, int position) {
        ListView list = MyCouponActivity.getListView(a);
        // A null convertView makes the adapter inflate a fresh row on each call; the recycling
        // test passes an old row on purpose instead.
        return list.getAdapter().getView(position, null, list);
    }

    private static CouponInfo coupon(MyCouponActivity a, int i) {
        // Elements of the coupon list come back untyped, hence the cast.
        return (CouponInfo) MyCouponActivity.getCoupons(a).get(i);
    }

    private static Dialog dialog(String text) {
        // the latest dialog may be the progress dialog, without the text
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_text) != null
                && text.equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.coupon_dialog_text)).getText().toString()));
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Redeeming always starts from position 0, the row the tests expect to open the code dialog;
     * it does not wait for the server's reply.
     */
    private static void redeem(MyCouponActivity a, String code) {
        row(a, 0).performClick();
        Dialog d = dialog("Enter the coupon code");
        ((TextView) d.findViewById(R.id.coupon_code)).setText(code);
        d.findViewById(R.id.coupon_ok).performClick();
    }

    @Test
    public void opensFromHomeWithThreeRowKindsAndPages() {
        MyCouponActivity a = open(fromHome(27));
        // The first page yields 22 coupons; row positions are not coupon indexes, as the detail
        // row at position 21 and the later paging show.
        assertEquals(22, MyCouponActivity.getCoupons(a).size());
        View compact = row(a, 1), simple = row(a, 2), detail = row(a, 21);
        assertEquals("5 yuan", text(compact, R.id.coupon_value));
        assertEquals("Condition: spend 50 yuan", text(compact, R.id.coupon_condition_text));
        assertEquals("Valid: 2024.01.01-2026.12.31", text(compact, R.id.coupon_period));
        assertEquals("Valid: no limit", text(simple, R.id.coupon_period));
        assertNull(simple.findViewById(R.id.coupon_value));
        assertEquals("From Li Lei", text(detail, R.id.coupon_note));
        assertEquals("Amount: 2 pieces", text(detail, R.id.coupon_condition_text));
        ListView list = MyCouponActivity.getListView(a);
        // Reporting first 0 with visible and total both equal to the count puts the last row on
        // screen, which makes the listener fetch the next page: two more coupons, and the list
        // marks itself as the last page.
        a.onScroll(list, 0, list.getCount(), list.getCount());
        waitFor(() -> MyCouponActivity.getCoupons(a).size() == 24);
        assertTrue(MyCouponActivity.getListView(a).isLastPage);
        assertEquals("Spend 50 save 5 #22", coupon(a, 23).name);
    }

    @Test
    public void rowOpensItsAction() {
        MyCouponActivity a = open(fromHome(27));
        // Clicking through the ListView rather than the row view reaches the item listener, which
        // starts a screen carrying an ActionItem extra.
        MyCouponActivity.getListView(a).performItemClick(row(a, 1), 1, 1);
        ActionItem item = (ActionItem) shadowOf(a).getNextStartedActivity().getSerializableExtra("ActionItem");
        assertEquals("Coupon rules", item.name);
    }

    @Test
    public void redeemsACodeOnceAndSendsNoEmptyCode() {
        MyCouponActivity a = open(fromHome(27));
        redeem(a, "WELCOME10");
        // The confirmation reuses coupon_ok; once it is pressed the new coupon appears at index 0.
        dialog("You got: Welcome 10 yuan off").findViewById(R.id.coupon_ok).performClick();
        waitFor(() -> "Welcome 10 yuan off".equals(coupon(a, 0).name));
        redeem(a, "WELCOME10");
        waitFor(() -> "The code WELCOME10 has been used".equals(ShadowToast.getTextOfLatestToast()));
        // The empty code is entered and confirmed, yet the count of WsDrawCoupon requests stays at
        // two, so it never reached the server.
        redeem(a, "");
        assertEquals(2, server.requests.stream().filter(r -> r.startsWith("/weshop/coupon/WsDrawCoupon")).count());
        // With the server stopped, the next redeem must end in the failure toast and leave the
        // progress dialog hidden.
        server.stop();
        redeem(a, "VIP5");
        waitFor(() -> "Could not reach the server".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(MyCouponActivity.getProgressDialog(a).isShowing());
    }

    @Test
    public void recycledDetailRowShowsItsOwnValueAndNote() throws Exception {
        // Dropping the note of the second transfer gives position 22 a coupon with no note, so a
        // blank note proves the recycled row's old note was cleared.
        server.data.getJSONObject("myCoupons").getJSONArray("transfers").getJSONObject(1).remove("note");
        MyCouponActivity a = open(fromHome(27));
        ListView list = MyCouponActivity.getListView(a);
        View gift = list.getAdapter().getView(22, row(a, 21), list);
        assertEquals("", text(gift, R.id.coupon_note));
        // Reusing the position 22 view for position 21 must show coupon_value again with position
        // 21's amount, whatever position 22 left in it.
        View transfer = list.getAdapter().getView(21, gift, list);
        assertEquals(View.VISIBLE, transfer.findViewById(R.id.coupon_value).getVisibility());
        assertEquals("20 yuan", text(transfer, R.id.coupon_value));
    }

    @Test
    public void acceptsThenRejectsATransfer() {
        MyCouponActivity a = open(fromHome(27));
        row(a, 21).findViewById(R.id.coupon_accept).performClick();
        // Accepting the transfer in row 21 puts its coupon at index 0 with orderId 0, while index
        // 20 still has orderId 7002.
        waitFor(() -> "Spend 100 save 20".equals(coupon(a, 0).name) && coupon(a, 0).orderId == 0);
        assertEquals(7002, coupon(a, 20).orderId);
        row(a, 21).findViewById(R.id.coupon_reject).performClick();
        // Rejecting leaves 20 coupons, all with orderId 0.
        waitFor(() -> MyCouponActivity.getCoupons(a).size() == 20);
        assertTrue(MyCouponActivity.getCoupons(a).stream().allMatch(c -> ((CouponInfo) c).orderId == 0));
    }

    @Test
    public void filteredListShowsItsCouponsOrTheEmptyView() throws Exception {
        // The screen is opened with a hand-built ActionItem rather than from home, so startApp
        // runs first to log in; the server keys coupons by the login string.
        startApp();
        ActionItem item = new ActionItem();
        item.name = "Expired";
        item.actionParam = "ft=-2";
        Intent intent = new Intent().putExtra("ActionItem", item);
        MyCouponActivity a = open(intent);
        assertEquals("Expired 3 yuan off", text(row(a, 1), R.id.title));
        // Emptying the server's expired array and opening the same intent again shows the empty
        // view instead of rows.
        server.myCoupons.get(ServerConfig.loginString).put("expired", new JSONArray());
        assertEquals(View.VISIBLE, MyCouponActivity.getEmptyView(open(intent)).getVisibility());
    }
}
