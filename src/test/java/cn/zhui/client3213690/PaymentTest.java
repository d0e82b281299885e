/*
 * Walks the payment screens against the test server, with the static PaymentRequester.paid
 * deciding whether a pay attempt succeeds. The After method clears it so one test's success cannot
 * carry into the next. Screens are built directly from the intents their predecessors start.
 * message waits for an alert, returns its text and presses a button, so each call consumes one
 * dialog. WeShopPayActivity is passed to the same pay helper, so it is a PaylistActivity and
 * shares its pay_types list.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.PaymentRequester;
import unnamed.ServerConfig;

/** Paying a new order from Buy now (unpaid, "Paid?", give up, paid) and the pay list's two pay types. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest extends AppTestBase {
    @After
    public void unpaid() {
        PaymentRequester.paid = false;
    }

    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static Intent started(Activity activity) {
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    private static String message(int button) {
        // Waits for the alert first, since it is raised after the click returns.
        waitFor(() -> alert() != null);
        String text = shadowOf(alert()).getMessage().toString();
        alert().getButton(button).performClick();
        return text;
    }

    private static void pay(PaylistActivity activity, int position) {
        ((ListView) activity.findViewById(R.id.pay_types)).performItemClick(null, position, position);
    }

    /** The user's first order at the stand-in. */
    private JSONObject order() throws Exception {
        return server.orders.get(ServerConfig.loginString).getJSONObject(0);
    }

    @Test
    public void newOrderFailsUnpaidChecksGivesUpThenPays() throws Exception {
        main home = startApp();
        // Gives the login a receiver address before Buy now, so the confirm screen has one to
        // submit the order with.
        server.addReceiver(Map.of("Name", "Li Lei", "Mobile", "138", "Area", "Beijing", "Address", "1 Rd"), ServerConfig.loginString);
        GridView grid = (GridView) home.findViewById(R.id.menu_grid);
        grid.getAdapter().getView(24, null, grid).performClick();
        BaseActivity confirm = open(BaseActivity.class, started(home));
        // The empty loop drains every intent the confirm screen started while loading, so started
        // afterwards returns the one from order_submit.
        while (shadowOf(confirm).getNextStartedActivity() != null) {
        }
        confirm.findViewById(R.id.order_submit).performClick();
        Intent intent = started(confirm);
        WeShopPayActivity screen = open(WeShopPayActivity.class, intent);
        // With paid false, the first pay type ends in the cancelled alert.
        pay(screen, 0);
        assertEquals("The payment was cancelled", message(AlertDialog.BUTTON_POSITIVE));
        screen.findViewById(R.id.pay_check).performClick();
        // Paid? first asks for confirmation; accepting sends WsOrderPayCheck with the order's
        // trade id, and the unpaid order gives the not paid message.
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("The order is not paid yet", message(AlertDialog.BUTTON_POSITIVE));
        String tids = "TIDs=" + order().optLong("tradeId");
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/weshop/order/WsOrderPayCheck") && r.contains(tids)));
        screen.findViewById(R.id.pay_give_up).performClick();
        assertEquals("Give up paying this order?", message(AlertDialog.BUTTON_POSITIVE));
        waitFor(screen::isFinishing);
        // A default of true makes the check prove the buyok extra is present and false.
        assertEquals(false, started(screen).getBooleanExtra("buyok", true));

        PaymentRequester.paid = true;
        // Reopening with the same intent retries the same order, now with payments succeeding.
        screen = open(WeShopPayActivity.class, intent);
        pay(screen, 0);
        waitFor(screen::isFinishing);
        assertEquals(60235, shadowOf(screen).getResultCode());
        // On success the screen finishes with 60235 and starts the placed-order screen, whose
        // first content child holds the message.
        BaseActivity done = open(BaseActivity.class, started(screen));
        assertEquals("Your order has been placed", ((TextView) ((ViewGroup) done.findViewById(R.id.content)).getChildAt(0)).getText().toString());
        // the payment reached the server: "Paid?" now finds it paid
        order().put("paid", true);
        screen = open(WeShopPayActivity.class, intent);
        screen.findViewById(R.id.pay_check).performClick();
        alert().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitFor(screen::isFinishing);
        // A default of false makes the check prove buyok was set to true.
        assertTrue(started(screen).getBooleanExtra("buyok", false));
    }

    @Test
    public void payListWithoutServerClosesProgressAndSaysPaymentFailed() {
        PaylistActivity list = open(PaylistActivity.class, fromHome(26));
        // The server stops after the list is built, so only the payment request fails.
        server.stop();
        pay(list, 0);
        waitFor(() -> "The payment failed".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void payListPaysTypeOneAndOffersPluginForTypeTwo() throws Exception {
        Intent intent = fromHome(26);
        assertEquals(PaylistActivity.class.getName(), intent.getComponent().getClassName());
        server.orders.put(ServerConfig.loginString, new org.json.JSONArray().put(new JSONObject().put("tradeId", 7).put("total", "9.00").put("needPay", true).put("paid", false)));
        PaylistActivity list = open(PaylistActivity.class, intent);
        // Position 1, the second pay type, offers the plug-in install; accepting starts an
        // ACTION_VIEW intent.
        pay(list, 1);
        assertEquals("The payment plug-in is not installed. Install it now?", message(AlertDialog.BUTTON_POSITIVE));
        assertEquals(Intent.ACTION_VIEW, started(list).getAction());
        PaymentRequester.paid = true;
        pay(list, 0);
        waitFor(list::isFinishing);
        assertEquals(60235, shadowOf(list).getResultCode());
        // Position 0 sends a pay request with PayType=1 and the parameters listed in this prefix.
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/pay/PayGet.json?ActionID=30&SourceID=1&ZID=189&PayType=1&UIControl=60235")));
    }
}
