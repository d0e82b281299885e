/*
 * Exercises the commodity page from home cell 19 and the nearby-shop page from home cell 20, both
 * hosted in BaseActivity. next() waits for each screen a page starts and removes it, so successive
 * taps are checked in order; opened() reads the name from that screen's ActionItem extra. Tests
 * edit server data between steps to drive recycled grid rows and failed loads. They can also build
 * a started screen with open() to follow the flow, which replaces host.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class CommodityShopTest extends AppTestBase {
    /**
     * The hosting screen; each call to open() replaces it.
     */
    private BaseActivity host;

    /** Opens the screen an intent names in BaseActivity. */
    private View open(Intent intent) {
        // setup() runs the screen to resumed, so its page view exists and has begun loading.
        host = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        return ((ViewGroup) host.findViewById(R.id.content)).getChildAt(0);
    }

    private Intent next() {
        // getNextStartedActivity removes the intent it returns, so the next call sees only screens
        // started after it.
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        return shadowOf(host).getNextStartedActivity();
    }

    private String opened() {
        // Screens opened from an action carry an ActionItem extra, whose name tells which one was
        // opened.
        return ((ActionItem) next().getSerializableExtra("ActionItem")).name;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int background(View v, int id) {
        // Compares backgrounds by the drawable resource Robolectric recorded them as created from.
        return shadowOf(v.findViewById(id).getBackground()).getCreatedFromResId();
    }

    @Test
    public void commodityShowsItsFieldsAndOpensItsActions() {
        View page = open(fromHome(19));
        waitFor(() -> text(page, R.id.commodity_title).equals("Tea set"));
        assertEquals("Tea set", text(host.getWindow().getDecorView(), R.id.header_title));
        assertEquals("¥120", text(page, R.id.commodity_original_price));
        assertEquals("Only 3 left", text(page, R.id.commodity_tip));
        assertEquals(R.drawable.yellow_switch_btn, background(page, R.id.commodity_main_button));
        assertEquals(R.drawable.deep_blue_switch_btn, background(page, R.id.commodity_extra_button));
        page.findViewById(R.id.commodity_extra_button).performClick();
        // The extra button starts no screen for this commodity.
        assertNull(shadowOf(host).peekNextStartedActivity());
        page.findViewById(R.id.commodity_main_button).performClick();
        assertEquals("Sold-out teapot", opened());
        page.findViewById(R.id.commodity_tag).performClick();
        assertEquals("Corner tea shop", opened());
        assertEquals("How to brew", text(page, R.id.commodity_section_text));
        page.findViewById(R.id.commodity_section_click).performClick();
        assertEquals("Teacup", opened());
        GridView images = (GridView) page.findViewById(R.id.commodity_image_list);
        // getView with no row to reuse inflates a fresh row for image 1.
        View row = images.getAdapter().getView(1, null, images);
        assertEquals("Teapot", text(row, R.id.description));
        row.performClick();
        assertEquals("Sold-out teapot", opened());
        page.findViewById(R.id.commodity_share).performClick();
        Intent share = next();
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("Tea set", share.getStringExtra("Title"));
        assertEquals("/img/teaset1_400x400.png", share.getStringExtra("ImageURL"));
        ShareActivity sharing = Robolectric.buildActivity(ShareActivity.class, share).setup().get();
        Intent send = shadowOf(sharing).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // The share screen builds its text from the title, the page's content URL and the image
        // URL. The image path it was given is relative, so each URL is prefixed with the server's
        // base URL, and the three parts are joined by single spaces.
        assertEquals("Tea set " + server.baseUrl() + "/content/Commodity.json?ID=1 " + server.baseUrl() + "/img/teaset1_400x400.png", send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void recycledImageRowDropsThePreviousTextAndPicture() throws Exception {
        Intent intent = fromHome(19);
        // The second image's URL and description are blanked after the home tap but before the
        // page loads, so the data it fetches already has them empty.
        server.data.getJSONArray("commodities").getJSONObject(0).getJSONArray("images").getJSONObject(1).put("imageUrl", "").put("description", "");
        View page = open(intent);
        GridView images = (GridView) page.findViewById(R.id.commodity_image_list);
        waitFor(() -> images.getAdapter() != null);
        View row = images.getAdapter().getView(0, null, images);
        android.widget.ImageView picture = (android.widget.ImageView) row.findViewById(R.id.imageview);
        // Waits until row 0 holds a decoded picture wider than 1 pixel before the row is reused.
        waitFor(() -> ((android.graphics.drawable.BitmapDrawable) picture.getDrawable()).getBitmap().getWidth() > 1);
        // Passes row 0 back as the reusable view for image 1, as a scrolling grid would. The row
        // must then drop the earlier description and picture.
        images.getAdapter().getView(1, row, images);
        assertEquals("", text(row, R.id.description));
        assertNull(picture.getDrawable());
    }

    @Test
    public void failedStatusOffersItsActionsAndRetry() {
        View page = open(fromHome(19));
        // The main button gets its listener only once the page data has loaded; a click before
        // that would start nothing.
        waitFor(() -> page.findViewById(R.id.commodity_main_button).hasOnClickListeners());
        page.findViewById(R.id.commodity_main_button).performClick();
        // Opens the screen the main button started. Its load fails, and it shows an alert listing
        // the status actions.
        open(next());
        waitFor(() -> alert() != null);
        AlertDialog first = alert();
        assertArrayEquals(new CharSequence[] {"Nearby shop", "Reload", "Cancel"}, shadowOf(first).getItems());
        shadowOf(first).clickOnItem(1);
        // A second, different alert shows once the reload has failed again. By then the server has
        // seen two requests for ID 2.
        waitFor(() -> alert() != null && alert() != first);
        assertEquals(2, server.requests.stream().filter(r -> r.startsWith("/content/Commodity.json?ID=2")).count());
        shadowOf(alert()).clickOnItem(0);
        assertEquals("Nearby shop", opened());
    }

    @Test
    public void nearbyShopShowsItsFieldsAndDials() {
        // The nearby-shop page for home cell 20; its name arrives with the server reply.
        View shop = open(fromHome(20));
        waitFor(() -> text(shop, R.id.around_name).equals("Green Leaf Tea House"));
        assertEquals("Green Leaf Tea House", text(host.getWindow().getDecorView(), R.id.header_title));
        assertEquals("营业时间: 09:00-21:00", text(shop, R.id.around_hours));
        assertEquals("12 Garden Road", text(shop, R.id.around_address));
        assertEquals("折", text(shop, R.id.around_discount));
        assertEquals("Pay 90% of the price", text(shop, R.id.around_extra));
        assertEquals(server.baseUrl() + "/pages/about.html", shadowOf((android.webkit.WebView) shop.findViewById(R.id.around_web)).getLastLoadedUrl());
        shop.findViewById(R.id.around_phone_row).performClick();
        Intent dial = next();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:021-5550123", dial.getDataString());
        // the page's script alert shows over the shop
        android.webkit.WebView web = (android.webkit.WebView) shop.findViewById(R.id.around_web);
        // Calls the page's chrome client as the WebView would for a script alert. The result
        // callback is left empty.
        shadowOf(web).getWebChromeClient().onJsAlert(web, server.baseUrl() + "/pages/about.html", "Closed today", new android.webkit.JsResult(result -> { }));
        assertEquals("Closed today", shadowOf(alert()).getMessage().toString());
        // built on the screen, whose window it needs, not on the application
        assertEquals(host, ((android.view.ContextThemeWrapper) alert().getContext()).getBaseContext());
        // the commodity's tag opens a shop without a phone
        View page = open(fromHome(19));
        waitFor(() -> page.findViewById(R.id.commodity_tag).hasOnClickListeners());
        page.findViewById(R.id.commodity_tag).performClick();
        // This shop has no phone: the phone field shows the no-phone string, and the discount
        // badge is hidden but keeps its space (INVISIBLE).
        View corner = open(next());
        waitFor(() -> text(corner, R.id.around_name).equals("Corner tea shop"));
        assertEquals(host.getString(R.string.around_no_phone), text(corner, R.id.around_phone));
        assertEquals(View.INVISIBLE, corner.findViewById(R.id.around_discount).getVisibility());
    }
}
