/*
 * Opens three list screens, from home cells 12, 13 and 14, inside a BaseActivity and checks
 * paging, reloading through the menu action, switching between nav entries and how load failures
 * show. Each open builds the host activity and takes the first child of its content container as
 * the view under test. Paging is triggered by calling the list's scroll listener directly with the
 * last rows reported as visible. Server list data is edited partway through a test to make a page
 * fail or to swap its actions.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3213690.view.CListFullView;
import cn.zhui.client3213690.view.CListGridImgTxtView;
import cn.zhui.client3213690.view.CListGridView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StandInServer;
import unnamed.ActionEntry;
import unnamed.ActionItem;

/** The full list (All news), the grid with its nav strip (Gallery) and the image+text grid (Photos), opened from home. */
@RunWith(RobolectricTestRunner.class)
public class GridListTest extends AppTestBase {
    /**
     * Set by open, so tests can reach the host's menu action and the intents it starts.
     */
    private BaseActivity host;

    private View open(Intent intent) {
        host = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        return ((ViewGroup) host.findViewById(R.id.content)).getChildAt(0);
    }

    /** Rows shown by a list or grid, once it has this many. */
    private static void rows(AbsListView list, int count) {
        // Waits for an exact count, so a list that goes past the target never satisfies the
        // condition.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == count);
    }

    /** The end of the list, as its scrolling reports it. */
    private static void scrollToEnd(AbsListView list) {
        int total = list.getAdapter().getCount();
        // Reports the last two rows as visible out of total, so first plus visible equals total;
        // with 3 rows this is onScroll(list, 1, 2, 3).
        shadowOf(list).getOnScrollListener().onScroll(list, total - 2, 2, total);
    }

    /** The alert of this title once it shows (main's account dialog may show meanwhile). */
    private static AlertDialog alert(String title) {
        // alert() is read again on each check because a different dialog may show first;
        // String.valueOf keeps a null title from throwing.
        waitFor(() -> alert() != null && title.equals(String.valueOf(shadowOf(alert()).getTitle())));
        return alert();
    }

    /** Nav item i's title as the strip shows it on screen. */
    private static TextView navTitle(GridView nav, int i) {
        // Idling first lets the nav grid lay out, because getChildAt reads on-screen children, not
        // views built by the adapter.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return (TextView) nav.getChildAt(i).findViewById(R.id.pubnumtitle);
    }

    @Test
    public void allNewsPagesReloadsAndShowsFailures() throws Exception {
        CListFullView view = (CListFullView) open(fromHome(12));
        ListView list = CListFullView.getListView(view);
        View footer = CListFullView.getFooterView(view);
        // The first page holds 3 rows; scrolling to its end shows the footer while the next 3
        // load, and the footer hides again at 6.
        rows(list, 3);
        scrollToEnd(list);
        assertEquals(View.VISIBLE, footer.getVisibility());
        rows(list, 6);
        assertEquals("Lantern show", ((ActionEntry) list.getAdapter().getItem(5)).title);
        assertEquals(View.GONE, footer.getVisibility());
        // The menu action reloads from the first page, dropping back to 3 rows; a footer click
        // after paging to 6 does the same.
        host.onMenuAction();
        rows(list, 3);
        scrollToEnd(list);
        rows(list, 6);
        footer.performClick();
        rows(list, 3);
        JSONObject news = server.data.getJSONArray("lists").getJSONObject(0);
        // A fail field on the first list makes the server refuse it, and the list then shows a
        // single text row carrying the server's message.
        news.put("fail", "This list is closed");
        host.onMenuAction();
        rows(list, 1);
        assertEquals("This list is closed", ((TextView) list.getAdapter().getView(0, null, list)).getText().toString());
        news.remove("fail");
        // With the server stopped the reload cannot connect and an Alert offers Close; a new
        // server is started on the same port before the positive button retries, so 3 rows load
        // again.
        server.stop();
        host.onMenuAction();
        AlertDialog dialog = alert("Alert");
        assertEquals("Close", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());
        server = new StandInServer(PORT);
        server.start();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        rows(list, 3);
    }

    @Test
    public void galleryNavSwitchesToPageItemsWhichReloadFromTheirUrl() throws Exception {
        JSONArray lists = server.data.getJSONArray("lists");
        CListGridView view = (CListGridView) open(fromHome(13));
        GridView grid = CListGridView.getGridView(view);
        // The nav strip is the view's first child; the item grid comes from the static accessor.
        GridView nav = (GridView) view.getChildAt(0);
        rows(grid, 4);
        // The selected nav title is drawn in grid_nav_selected and the others in grid_nav_normal.
        int selected = host.getColor(R.color.grid_nav_selected);
        assertEquals("Sights", navTitle(nav, 0).getText().toString());
        assertEquals(selected, navTitle(nav, 0).getCurrentTextColor());
        assertEquals(host.getColor(R.color.grid_nav_normal), navTitle(nav, 1).getCurrentTextColor());
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals("Night market", ((ActionItem) shadowOf(host).getNextStartedActivity().getSerializableExtra("ActionItem")).name);
        // Picking nav entry 1 loads its 2 items and moves the selected color to it.
        navTitle(nav, 1).performClick();
        rows(grid, 2);
        assertEquals(selected, navTitle(nav, 1).getCurrentTextColor());
        // Item 0 on that page reloads the grid from its URL with 3 items, after which nav entry 0
        // reads Latest.
        grid.getAdapter().getView(0, null, grid).performClick();
        rows(grid, 3);
        assertEquals("Latest", navTitle(nav, 0).getText().toString());
        // Failing list 0 and giving it list 3's actions makes the failure dialog list those
        // actions, here Article, followed by Reload and Cancel; choosing the first opens Article.
        lists.getJSONObject(0).put("fail", "This list is closed").put("actions", lists.getJSONObject(3).getJSONArray("actions"));
        navTitle(nav, 0).performClick();
        assertArrayEquals(new CharSequence[] {"Article", "Reload", "Cancel"}, shadowOf(alert("This list is closed")).getItems());
        shadowOf(alert()).clickOnItem(0);
        assertEquals("Article", ((ActionItem) shadowOf(host).getNextStartedActivity().getSerializableExtra("ActionItem")).name);
    }

    @Test
    public void photosPageAndRefresh() {
        CListGridImgTxtView grid = (CListGridImgTxtView) open(fromHome(14));
        // Photos pages in steps of 3, 3 and then 1 row, ending at 7 with Kite day last; the menu
        // action reloads back to the first 3.
        rows(grid, 3);
        scrollToEnd(grid);
        rows(grid, 6);
        scrollToEnd(grid);
        rows(grid, 7);
        assertEquals("Kite day", ((ActionEntry) grid.getAdapter().getItem(6)).title);
        host.onMenuAction();
        rows(grid, 3);
    }
}
