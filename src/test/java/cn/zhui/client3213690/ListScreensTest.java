/*
 * Drives the favourites and coupon list screens through activities opened from home entries, with
 * the test server from AppTestBase supplying and recording their data. Each test builds a
 * BaseActivity from an intent, takes the first child of its content frame as the screen, and then
 * waits on adapter counts because pages arrive off the main thread. Scrolling is simulated by
 * calling the list's scroll listener directly, which asks for the next page. The server's stored
 * data is edited before or during a test to shape what the screens receive.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3213690.view.CListView;
import cn.zhui.client3213690.view.MListView;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.ActionItem;
import unnamed.ServerConfig;

@RunWith(RobolectricTestRunner.class)
public class ListScreensTest extends AppTestBase {

    /**
     * Runs the full create, start and resume sequence, so the screen is attached before the test
     * inspects it.
     */
    private static BaseActivity open(Intent intent) {
        return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
    }

    /**
     * The screen is expected as the content frame's first child; any other layout makes the casts
     * in the tests fail.
     */
    private static View screen(BaseActivity host) {
        return ((ViewGroup) host.findViewById(R.id.content)).getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void favouritesPageAtTheEndAndGoHome() {
        BaseActivity host = open(fromHome(10));
        CListView view = (CListView) screen(host);
        BaseAdapter rows = CListView.getListAdapter(view);
        ListView list = (ListView) view.findViewById(R.id.clist_list);
        // The first page shows three favourites, so a count of 3 marks that page as loaded.
        waitFor(() -> rows.getCount() == 3);
        // First visible 1 with two visible out of three puts the last row on screen, which
        // requests the next page and shows the footer while it loads.
        shadowOf(list).getOnScrollListener().onScroll(list, 1, 2, 3);
        assertEquals(View.VISIBLE, shadowOf(list).getFooterViews().get(0).getVisibility());
        // The fourth row arrives with page two, and the footer is expected to be hidden again once
        // it is in.
        waitFor(() -> rows.getCount() == 4);
        assertEquals("Jade ring", text(rows.getView(3, null, list), R.id.titleView));
        assertEquals(View.GONE, shadowOf(list).getFooterViews().get(0).getVisibility());
        view.findViewById(R.id.clist_home).performClick();
        Intent home = shadowOf(host).getNextStartedActivity();
        assertEquals(main.class.getName(), home.getComponent().getClassName());
        // Together the two flags bring back the existing home activity instead of stacking a new
        // one on top.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
    }

    @Test
    public void removingFavouritesDropsThemUntilTheTipShows() throws Exception {
        JSONArray seed = server.data.getJSONArray("favorites");
        // Index 3 is removed before index 2 so the second removal still hits the intended entry,
        // leaving two favourites.
        seed.remove(3);
        seed.remove(2);
        BaseActivity host = open(fromHome(10));
        CListView view = (CListView) screen(host);
        BaseAdapter rows = CListView.getListAdapter(view);
        ListView list = (ListView) view.findViewById(R.id.clist_list);
        waitFor(() -> rows.getCount() == 2);
        rows.getView(0, null, list).findViewById(R.id.clist_remove).performClick();
        waitFor(() -> rows.getCount() == 1);
        // The server keeps favourites per login string, so this count shows the removal reached
        // the server and not only the adapter.
        assertEquals(1, server.favorites.get(ServerConfig.loginString).length());
        assertEquals("Silk scarf", text(rows.getView(0, null, list), R.id.titleView));
        rows.getView(0, null, list).findViewById(R.id.clist_remove).performClick();
        // Removing the last favourite hides the list and shows the empty tip in its place.
        waitFor(() -> list.getVisibility() == View.GONE);
        assertEquals(0, server.favorites.get(ServerConfig.loginString).length());
        assertEquals(host.getString(R.string.favorite_empty), text(view, R.id.personnal_list_tip_label));
        assertEquals(View.VISIBLE, view.findViewById(R.id.personnal_list_tip_label).getVisibility());
    }

    @Test
    public void couponsOpenPageAndShowAFailure() throws Exception {
        Intent intent = fromHome(11);
        // The home entry's intent already carries the coupon list, so the first page is available
        // without waiting.
        assertNotNull(intent.getSerializableExtra("useCouponList"));
        BaseActivity host = open(intent);
        ListView list = MListView.getInnerListView((MListView) screen(host));
        // 20 rows are present at once because the first page comes from that extra.
        assertEquals(20, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("6 yuan off", text(row, R.id.titleView));
        assertEquals("Shop 2", text(row, R.id.sourceView));
        row.performClick();
        assertEquals("Coupon 1", ((ActionItem) shadowOf(host).getNextStartedActivity().getSerializableExtra("ActionItem")).name);
        // First visible 15 with 5 visible out of 20 reaches the end, so page two adds five rows,
        // giving 25.
        shadowOf(list).getOnScrollListener().onScroll(list, 15, 5, 20);
        waitFor(() -> list.getAdapter().getCount() == 25);

        // group 1's fourth tab: a failed status shows its message, the menu action loads it again
        main home = startApp();
        WebView web = (WebView) home.findViewById(R.id.main_webview);
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "actiongroup:1");
        BaseActivity tabs = open(shadowOf(home).getNextStartedActivity());
        // Set before the tab is selected, so the server answers that tab's load with a failed
        // status carrying this message.
        server.data.put("couponFail", "Coupons are closed");
        // Clears recorded dialogs so alert() can only find the one raised by this tab.
        ShadowDialog.reset();
        tabs.selectTab(3, false);
        waitFor(() -> alert() != null && "Coupons are closed".equals(shadowOf(alert()).getMessage().toString()));
        server.data.remove("couponFail");
        // With the failure removed, the menu action loads the tab again and the list screen takes
        // the error's place.
        tabs.onMenuAction();
        waitFor(() -> screen(tabs) instanceof MListView);
        assertEquals(20, MListView.getInnerListView((MListView) screen(tabs)).getAdapter().getCount());
    }
}
