/*
 * Drives the buy-now confirm page that home cell 24 opens, against the test server. It checks
 * quantity limits, receivers and their freight, coupons, recalculation and submission. The confirm
 * page does not run its child screens (receiver form, receiver list, payment, result) itself. So
 * each test reads the intent the page started for a result, builds that screen with Robolectric
 * and hands its result back through back(). open() must set the confirm field before any other
 * helper runs. Totals often change only after a server reply, so checks on them go through
 * waitFor.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.ActionItem;
import unnamed.ServerConfig;

/** Buy now from home: count and stock, receivers and freight, coupons and Recalculate, submit. */
@RunWith(RobolectricTestRunner.class)
public class BuyNowTest extends AppTestBase {
    /**
     * The confirm page under test; every helper that finds views or reads started screens uses it.
     */
    private BaseActivity confirm;

    private void open() {
        // Building the confirm page from home's intent with setup() takes it through create, start
        // and resume, so it requests its order data.
        confirm = screen(fromHome(24));
        // the started screens are kept for all activities: home's start of this one is no result's
        while (shadowOf(confirm).getNextStartedActivityForResult() != null) {
        }
    }

    /**
     * Builds any screen a page started, from that screen's intent, as the system would.
     */
    private static BaseActivity screen(Intent intent) {
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    private static View content(BaseActivity activity) {
        // BaseActivity places the page view as the first child of its content container, so
        // getChildAt(0) reaches it.
        return ((ViewGroup) activity.findViewById(R.id.content)).getChildAt(0);
    }

    private String text(int id) {
        return ((TextView) confirm.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        confirm.findViewById(id).performClick();
    }

    /** The screen the confirm page starts for a result (from a worker thread too). */
    private Intent started() {
        // The page may start the screen only after a server reply. waitFor idles the main looper
        // on each round, so that posted start gets recorded.
        waitFor(() -> shadowOf(confirm).peekNextStartedActivityForResult() != null);
        return shadowOf(confirm).getNextStartedActivityForResult().intent;
    }

    /** Hands the result of a picked or added receiver back to the confirm page. */
    private void back(Intent request, BaseActivity screen) {
        // The screen must finish first. Its result code and intent are then replayed into the
        // confirm page, keyed by the request intent the page started, just as it would get them on
        // return.
        waitFor(screen::isFinishing);
        shadowOf(confirm).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /** With no receiver the address row opens the form (211); the receiver added in Beijing comes back. */
    private void addReceiver() {
        click(R.id.order_receiver_row);
        Intent intent = started();
        // The action type the row starts with when no receiver exists yet.
        assertEquals(211, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionType);
        BaseActivity form = screen(intent);
        int[] ids = {R.id.receiver_name, R.id.receiver_mobile, R.id.receiver_area, R.id.receiver_address};
        String[] values = {"Li Lei", "13800000001", "Beijing", "1 Chang'an Ave"};
        for (int i = 0; i < ids.length; i++) ((TextView) form.findViewById(ids[i])).setText(values[i]);
        form.findViewById(R.id.receiver_save).performClick();
        back(intent, form);
        // One item at 128.00 plus the new receiver's 10.00 freight gives 138.00. The total arrives
        // after a freight reply, hence the wait.
        waitFor(() -> text(R.id.order_total).equals("¥138.00"));
    }

    private void pickCoupon(int position) {
        click(R.id.order_coupon);
        // Position 0 of the coupon chooser is "No coupon used"; later positions are the offered
        // coupons.
        alert().getListView().performItemClick(null, position, position);
    }

    @Test
    public void quantityCapsAtStockAndPricesFromServer() {
        open();
        assertEquals("Tea set (Celadon)", text(R.id.order_item_name));
        assertEquals("¥128.00", text(R.id.order_item_price));
        assertEquals("1", text(R.id.order_buy_count));
        assertEquals("¥128.00", text(R.id.order_total));
        click(R.id.order_buy_count);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("5", ((TextView) dialog.findViewById(R.id.stockcount)).getText().toString());
        ViewGroup range = (ViewGroup) dialog.findViewById(R.id.range);
        // Child 2 of the range row is clicked five times from a count of 1. Four clicks reach 5;
        // the fifth would pass the stock of 5, so it is refused with the toast and child 1 keeps
        // showing 5.
        for (int i = 0; i < 5; i++) range.getChildAt(2).performClick();
        assertEquals("More than in stock", ShadowToast.getTextOfLatestToast());
        assertEquals("5", ((TextView) range.getChildAt(1)).getText().toString());
        dialog.findViewById(R.id.quantity_ok).performClick();
        waitFor(() -> text(R.id.order_buy_count).equals("5"));
        // 5 x 128.00 less the full discount (20.00 from 300.00)
        assertEquals("¥620.00", text(R.id.order_total));
    }

    @Test
    public void receiverAddedThenPickedWithItsFreight() throws Exception {
        open();
        addReceiver();
        assertEquals("Li Lei", text(R.id.order_receiver_name));
        assertEquals("¥10.00", text(R.id.order_postage).replace("Postage: ", ""));
        // Adds a second receiver on the server under the session the app logged in with, so the
        // list fetched next has two rows.
        server.addReceiver(Map.of("Name", "Han Mei", "Mobile", "139", "Area", "Shanghai", "Address", "2 Bund Rd"), ServerConfig.loginString);
        click(R.id.order_receiver_row);
        Intent intent = started();
        assertEquals(210, ((ActionItem) intent.getSerializableExtra("ActionItem")).actionType);
        BaseActivity list = screen(intent);
        ListView rows = (ListView) content(list);
        assertEquals(2, rows.getAdapter().getCount());
        // Row 1 is the receiver just added on the server. Its freight gives 140.00, that is 128.00
        // plus 12.00.
        rows.performItemClick(null, 1, 1);
        back(intent, list);
        assertEquals("Han Mei", text(R.id.order_receiver_name));
        waitFor(() -> text(R.id.order_total).equals("¥140.00"));
    }

    @Test
    public void couponChangesTotalAndRecalculateAsksAgain() throws Exception {
        open();
        pickCoupon(2);
        assertEquals("10.00 off", text(R.id.order_coupon));
        assertEquals("¥118.00", text(R.id.order_total));
        pickCoupon(0);
        assertEquals("No coupon used", text(R.id.order_coupon));
        assertEquals("¥128.00", text(R.id.order_total));
        // Lowers the full-discount threshold from 300.00 to 100.00 on the server only. The page
        // keeps its old total until Recalculate asks again; then 128.00 qualifies and 128.00 -
        // 20.00 gives 108.00.
        server.data.getJSONObject("orderRules").getJSONObject("fullDiscount").put("condition", "100.00");
        click(R.id.order_recalc);
        waitFor(() -> text(R.id.order_total).equals("¥108.00"));
        assertEquals("Full discount: -¥20.00", text(R.id.order_full_discount));
    }

    @Test
    public void submitNeedsReceiverThenPaysOrShowsResult() throws Exception {
        open();
        click(R.id.order_submit);
        // Submitting with no receiver shows this message and starts nothing. Dismissing it keeps
        // alert() from returning it later.
        assertEquals("请填写收货地址！", shadowOf(alert()).getMessage().toString());
        alert().dismiss();
        addReceiver();
        click(R.id.order_submit);
        Intent pay = started();
        assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
        // The payment screen carries the trade id of the first order the server recorded for this
        // login.
        assertEquals(server.orders.get(ServerConfig.loginString).getJSONObject(0).getLong("tradeId"), pay.getLongExtra("TID", 0));
        assertEquals(80008, pay.getLongExtra("toUID", 0));
        // a voucher above the whole price: nothing to pay
        pickCoupon(3);
        assertEquals("¥0.00", text(R.id.order_total));
        click(R.id.order_submit);
        Intent result = started();
        assertEquals(200003, ((ActionItem) result.getSerializableExtra("ActionItem")).actionType);
        assertEquals("Your order has been placed", ((TextView) content(screen(result))).getText().toString());
    }
}
