/*
 * Opens the item detail page (home cell 18, hosted in a BaseActivity) and checks its gallery and
 * album, the sliding panel, the tabs, the buy flow, the cart count, the comments and the
 * background threads it leaves. Helpers reach views through static accessors on
 * WeShopDetailPageView and wait on state that the page sets from its background loads. Some tests
 * rewrite the first item's comments in the server data before opening the page. They use the
 * logged-in user's uid, taken from the username after its first character, so that those comments
 * count as the user's own.
 */
package cn.zhui.client3213690;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.zhui.client3213690.view.WeShopDetailPageView;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.Predicate;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.ActionItem;

/** 320 x 800 dp: room for comment rows under the gallery. */
@Config(qualifiers = "w320dp-h800dp")
@RunWith(RobolectricTestRunner.class)
public class ItemDetailTest extends AppTestBase {
    /**
     * Set by open and read by every helper; a test that builds a second screen reassigns page.
     */
    private BaseActivity host;
    private WeShopDetailPageView page;

    private void open(Intent intent) {
        host = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
        page = (WeShopDetailPageView) ((ViewGroup) host.findViewById(R.id.content)).getChildAt(0);
    }

    private int shown(int id) {
        return page.findViewById(id).getVisibility();
    }

    private void tap(int id) {
        page.findViewById(id).performClick();
    }

    private void panelSettles(boolean collapsed) {
        // Waits for both the target state and the end of the animation, so a panel still moving is
        // never checked.
        waitFor(() -> WeShopDetailPageView.isCollapsed(page) == collapsed && !WeShopDetailPageView.isAnimating(page));
    }

    private View row(int n) {
        // Switches to the comments tab on every call and waits until the list has laid out more
        // than n children, so the row returned is one shown on screen.
        tap(R.id.weshop_detail_tab1);
        ListView list = WeShopDetailPageView.getCommentList(page);
        waitFor(() -> list.getChildCount() > n);
        return list.getChildAt(n);
    }

    private ActionItem started() {
        // buy now's confirm page opens once its data is loaded
        waitFor(() -> shadowOf(host).peekNextStartedActivity() != null);
        // getNextStartedActivity consumes the intent, so each call returns the next activity
        // started.
        return (ActionItem) shadowOf(host).getNextStartedActivity().getSerializableExtra("ActionItem");
    }

    private static int badge(View r) {
        // Badges are compared by the resource id their drawable was created from.
        return shadowOf(((ImageView) r.findViewById(R.id.weshop_user_badge)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void detailScrollsOpensAlbumExpandsSwitchesTabs() {
        open(fromHome(18));
        var gallery = WeShopDetailPageView.getGallery(page);
        // The gallery is awaited at selection 1; clicking item 0 then opens the album showing 1/3.
        waitFor(() -> gallery.getSelectedItemPosition() == 1);
        gallery.performItemClick(null, 0, 0);
        var album = Robolectric.buildActivity(AlbumActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("1/3", ((TextView) album.findViewById(R.id.album_text_view)).getText().toString());

        // The arrow toggles the panel: the first tap expands it to VISIBLE, the second collapses
        // it to INVISIBLE.
        tap(R.id.weshop_detail_arrow);
        panelSettles(false);
        assertEquals(View.VISIBLE, shown(R.id.weshop_detail_panel));
        tap(R.id.weshop_detail_arrow);
        panelSettles(true);
        assertEquals(View.INVISIBLE, shown(R.id.weshop_detail_panel));

        // Tab 2 shows the photos and hides the images.
        tap(R.id.weshop_detail_tab2);
        assertEquals(View.VISIBLE, shown(R.id.weshop_detail_photos));
        assertEquals(View.GONE, shown(R.id.weshop_detail_images));
    }

    @Test
    public void detailOpensAsATabOfItsGroup() {
        main home = startApp();
        // Picking group 0 opens a grouped screen, and its tab 4 holds a detail page with 3 gallery
        // images.
        shadowOf((ListView) home.findViewById(R.id.group_list)).performItemClick(0);
        host = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        host.selectTab(4, false);
        ViewGroup content = (ViewGroup) host.findViewById(R.id.content);
        waitFor(() -> content.getChildCount() > 0);
        assertEquals(3, WeShopDetailPageView.getGallery((WeShopDetailPageView) content.getChildAt(0)).getCount());
    }

    @Test
    public void buyOpensPanelThenOrderConfirmAndCartShowsCount() {
        Intent intent = fromHome(18);
        open(intent);
        var cart = WeShopDetailPageView.getCartCountView(page);
        // The cart badge shows the server's count of 3 once loaded.
        waitFor(() -> cart.getVisibility() == View.VISIBLE && cart.getText().toString().equals("3"));
        // The first buy tap only opens the panel, so nothing starts until a count and a SKU are
        // chosen and buy is tapped again.
        tap(R.id.weshop_detail_buy);
        panelSettles(false);
        assertNull(shadowOf(host).peekNextStartedActivity());
        WeShopDetailPageView.getCountSelector(page).setValue(2);
        ((RadioGroup) page.findViewById(R.id.weshop_detail_skus)).check(2);
        tap(R.id.weshop_detail_buy);
        ActionItem order = started();
        assertEquals(230, order.actionType);
        // Count 2 with the radio of id 2 checked gives an order of type 230 with ItemID=1,
        // SkuID=12 and BuyCount=2.
        assertEquals("ItemID=1&SkuID=12&BuyCount=2", order.actionParam);
    }

    @Test
    public void commentsShowBadgesPicturesReplyAndRefusedDelete() {
        open(fromHome(18));
        View first = row(0);
        // The first comment shows the o2o expert badge and two images; the second shows the seller
        // badge.
        assertEquals(R.drawable.weshop_badge_o2o_expert, badge(first));
        assertEquals(R.drawable.weshop_badge_seller, badge(row(1)));
        assertEquals(2, ((ViewGroup) first.findViewById(R.id.weshop_comment_list_item_images)).getChildCount());
        View delete = first.findViewById(R.id.weshop_comment_list_item_reply_button);
        // The delete button is GONE on a comment that is not the user's own.
        assertEquals(View.GONE, delete.getVisibility());

        // The like icon starts a reply: the input gets @Lin: with the cursor after its 5
        // characters.
        first.findViewById(R.id.weshop_list_icon_like).performClick();
        var input = WeShopDetailPageView.getReplyInput(page);
        assertEquals("@Lin:", input.getText().toString());
        assertEquals(5, input.getSelectionStart());

        // performClick still fires on a GONE view, so the request reaches the server, its refusal
        // is shown, and all 3 comments remain.
        delete.performClick();
        waitFor(() -> alert() != null && "Only your own comments can be deleted".equals(shadowOf(alert()).getMessage().toString()));
        assertEquals(3, WeShopDetailPageView.getCommentAdapter(page).getCount());
    }

    @Test
    public void deletingLastOwnCommentShowsEmptyText() throws Exception {
        Intent intent = fromHome(18);
        // A comment with this uid is the user's own, so its delete button shows.
        long uid = Long.parseLong(server.users.values().iterator().next().getString("username").substring(1));
        server.data.getJSONArray("items").getJSONObject(0).put("comments",
                new JSONArray("[{\"commentId\": 40, \"name\": \"Me\", \"uid\": " + uid + "}]"));
        open(intent);
        View mine = row(0).findViewById(R.id.weshop_comment_list_item_reply_button);
        assertEquals(View.VISIBLE, mine.getVisibility());
        mine.performClick();
        waitFor(() -> {
            // Each check idles the looper for 100 ms so the delete's posted work can run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return WeShopDetailPageView.getEmptyLayout(page).getVisibility() == View.VISIBLE;
        });
        assertEquals(0, WeShopDetailPageView.getCommentAdapter(page).getCount());
        // Once the last comment is deleted, the empty layout shows No comments yet.
        assertEquals("No comments yet", WeShopDetailPageView.getEmptyText(page).getText().toString());
    }

    @Test
    public void ownCommentScrolledOffWhileDeletingIsRemoved() throws Exception {
        Intent intent = fromHome(18);
        long uid = Long.parseLong(server.users.values().iterator().next().getString("username").substring(1));
        JSONArray comments = new JSONArray();
        // Twenty own comments, ids 40 to 59, make the list longer than the screen.
        for (int i = 0; i < 20; i++) {
            comments.put(new org.json.JSONObject().put("commentId", 40 + i).put("name", "Me").put("uid", uid));
        }
        server.data.getJSONArray("items").getJSONObject(0).put("comments", comments);
        open(intent);
        row(0).findViewById(R.id.weshop_comment_list_item_reply_button).performClick();
        // the user scrolls to the last comment before the delete's answer arrives
        ListView list = WeShopDetailPageView.getCommentList(page);
        // Selecting row 19 and forcing a measure and layout at the current size brings the last
        // row into view before the deletion of comment 40 is answered.
        list.setSelection(19);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
        assertEquals(19, list.getLastVisiblePosition());
        // 19 comments remain and the first is 41, so the deleted row is removed even though it has
        // scrolled out of view.
        waitFor(() -> WeShopDetailPageView.getCommentAdapter(page).getCount() == 19);
        assertEquals(41, ((unnamed.CommentItem) WeShopDetailPageView.getCommentAdapter(page).getItem(0)).commentId);
    }

    @Test
    public void photoAndAvatarOpenUsersHomePage() {
        open(fromHome(18));
        tap(R.id.weshop_detail_tab2);
        ViewGroup photos = (ViewGroup) page.findViewById(R.id.weshop_detail_photos);
        // Photo 1 opens the user home page action with hpUid 8; the first comment's avatar opens
        // it with hpUid 7.
        waitFor(() -> photos.getChildCount() == 2);
        photos.getChildAt(1).performClick();
        ActionItem home = started();
        assertEquals(200009, home.actionType);
        assertEquals("&hpUid=8", home.actionParam);
        row(0).findViewById(R.id.weshop_comment_list_item_avatar).performClick();
        assertEquals("&hpUid=7", started().actionParam);
    }

    private static long threads(Predicate<Thread> kind) {
        // Counts the live threads that match kind, taken from the JVM's map of all threads.
        return Thread.getAllStackTraces().keySet().stream().filter(kind).count();
    }

    private static boolean pool(Thread t) {
        // Executors' default thread factory names its threads starting with pool-.
        return t.getName().startsWith("pool-");
    }

    private static boolean autoScroll(Thread t) {
        // A thread counts as auto-scroll when any frame of its stack belongs to
        // unnamed.DetailAutoScrollRunnable.
        return Arrays.stream(t.getStackTrace()).anyMatch(f -> f.getClassName().equals("unnamed.DetailAutoScrollRunnable"));
    }

    private void loaded() {
        var cart = WeShopDetailPageView.getCartCountView(page);
        // The page counts as loaded once the cart shows 3 and the comment adapter exists.
        waitFor(() -> cart.getText().toString().equals("3") && WeShopDetailPageView.getCommentAdapter(page) != null);
    }

    @Test
    public void detailLoadsStartNoPoolAndClosingEndsTheAutoScroll() {
        Intent intent = fromHome(18);
        open(intent);
        loaded();
        // The pool threads after the first load are the baseline, and a second load must not leave
        // more of them.
        long pools = threads(ItemDetailTest::pool);
        var controller = Robolectric.buildActivity(BaseActivity.class, intent).setup();
        page = (WeShopDetailPageView) ((ViewGroup) controller.get().findViewById(R.id.content)).getChildAt(0);
        loaded();
        waitFor(() -> threads(ItemDetailTest::pool) <= pools);
        // Destroying the second screen must end exactly one auto-scroll thread, its own.
        long scrolling = threads(ItemDetailTest::autoScroll);
        controller.destroy();
        waitFor(() -> threads(ItemDetailTest::autoScroll) == scrolling - 1);
    }
}
