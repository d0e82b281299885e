/*
 * Checks the cart view that home cell 2 opens. It covers the grouped rows, how a quantity edit
 * updates the group and cart totals, and how a group coupon and a group option change the total.
 * Rows are read by their position in the laid-out list: 0 and 2 are group rows, 1 and 3 are
 * product rows. So open() must wait until all four exist before any helper reads them.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3213690.view.WeShopOrderCartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** The cart from home cell 2 (360 x 900 dp: its four rows on screen): groups, products, quantities, coupons, options. */
@Config(qualifiers = "w360dp-h900dp")
@RunWith(RobolectricTestRunner.class)
public class CartTest extends AppTestBase {
    /**
     * The page view that BaseActivity holds as the first child of its content container; open()
     * sets it.
     */
    private WeShopOrderCartView cart;
    private ListView list;

    private void open() {
        BaseActivity host = Robolectric.buildActivity(BaseActivity.class, fromHome(2)).setup().get();
        cart = (WeShopOrderCartView) ((ViewGroup) host.findViewById(R.id.content)).getChildAt(0);
        list = (ListView) cart.findViewById(R.id.cart_list);
        // ListView creates child views only for rows on screen. The tall screen qualifier lets all
        // four fit, so the count reaches 4.
        waitFor(() -> list.getChildCount() == 4);
    }

    private String text(int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    private String total() {
        return ((TextView) cart.findViewById(R.id.cart_total)).getText().toString();
    }

    /** The list of the dialog showing now, once its rows are laid out. */
    private ListView dialogList() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // A dialog's list rows exist only after layout, so getChildAt would return null before
        // this wait.
        waitFor(() -> dialog.getListView().getChildCount() > 0);
        return dialog.getListView();
    }

    @Test
    public void cartShowsTheGroupsAndAQuantityEditUpdatesRowAndTotal() {
        open();
        assertEquals("Green Leaf Tea House", text(0, R.id.shop_associated));
        assertEquals("2 pcs  ", text(0, R.id.cart_product_total_num));
        assertEquals("Tea set", text(1, R.id.cart_product_name_view));
        assertEquals("¥128.00", text(1, R.id.cart_product_goods_price));
        assertEquals("2", text(1, R.id.cart_product_goods_quantity));
        assertEquals("Corner tea shop", text(2, R.id.shop_associated));
        assertEquals("1", text(3, R.id.cart_product_goods_quantity));
        assertEquals("¥291.50", total());

        ((EditText) list.getChildAt(1).findViewById(R.id.cart_product_goods_quantity)).setText("3");
        // Raising the first product from 2 to 3 at 128.00 makes its group 3 × 128.00 = 384.00 and
        // the cart 291.50 + 128.00 = 419.50.
        waitFor(() -> text(0, R.id.cart_product_total_num).equals("3 pcs  "));
        assertEquals("¥384.00", text(0, R.id.cart_product_total_price));
        assertEquals("¥419.50", total());
        // the other product's field keeps its own count
        assertEquals("1", text(3, R.id.cart_product_goods_quantity));
    }

    @Test
    public void aGroupCouponAndARowOptionChangeTheTotal() {
        open();
        assertEquals("Coupons available", text(0, R.id.discount_status_view));
        list.getChildAt(0).findViewById(R.id.discount_layout_view).performClick();
        ListView coupons = dialogList();
        assertEquals(3, coupons.getCount());
        assertEquals("Spend 200.00, save 20.00", ((TextView) coupons.getChildAt(1)).getText().toString());
        assertEquals("Save 5.00", ((TextView) coupons.getChildAt(2)).getText().toString());
        // Picking row 1 applies the 20.00 coupon to the first group: 291.50 - 20.00 = 271.50.
        coupons.performItemClick(coupons.getChildAt(1), 1, 1);
        waitFor(() -> text(0, R.id.discount_status_view).equals("20.00 off with a coupon"));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.shop_base_layout).getVisibility());
        assertEquals("¥271.50", total());

        // Clicking the group's header row opens its options. Choosing the express entry adds
        // 12.00: 271.50 + 12.00 = 283.50.
        list.performItemClick(list.getChildAt(0), 0, 0);
        ListView options = dialogList();
        assertEquals("Express  ¥12.00", ((TextView) options.getChildAt(1)).getText().toString());
        options.performItemClick(options.getChildAt(1), 1, 1);
        assertEquals("¥283.50", total());
    }
}
