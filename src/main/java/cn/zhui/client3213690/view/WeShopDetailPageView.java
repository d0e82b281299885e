/*
 * Shows a shop item's detail from the weshop_detail_page layout. The constructor only finds views;
 * showDetail fills them from an ItemInfo, adds one radio button per option, limits the count
 * picker by stock, attaches the click listeners and selects tab 0. With more than one gallery
 * picture it then starts a daemon auto-scroll thread, which steps DetailGallery through posts to
 * the UI thread, and onDetachedFromWindow interrupts that thread. The options panel slides through
 * moveExpandLayout, which tracks how far it has moved, while collapsed and animating are flags
 * kept for the listeners. The many static accessors share private state with the helper tasks,
 * listeners and adapters, which do most of the work.
 */
package cn.zhui.client3213690.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CartCountTask;
import unnamed.CommentFetchTask;
import unnamed.CommentListAdapter;
import unnamed.DetailAlbumItemListener;
import unnamed.DetailAutoScrollRunnable;
import unnamed.DetailExpandListener;
import unnamed.DetailPageClickListener;
import unnamed.DetailPageLoader;
import unnamed.DetailPhotoAdapter;
import unnamed.DetailTabOneListener;
import unnamed.DetailTabTwoListener;
import unnamed.ImageListAdapter2;
import unnamed.ItemInfo;
import unnamed.TabClickListener;

/** A shop item's detail: auto-scrolling gallery, options panel and Buy, cart badge, tabs of detail images, comments and photos. */
public class WeShopDetailPageView extends RelativeLayout {
    private BaseActivity activity;
    private ActionItem actionItem;
    private ItemInfo detail;
    /**
     * Bound to the main looper, so helpers on worker threads can post UI changes through
     * getUiHandler.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    private final DetailGallery gallery;
    /**
     * Read and written only through isScrollingBack and setScrollingBack.
     */
    private boolean scrollingBack;
    private boolean scrollFlag;
    /** The gallery's auto-scroll, stopped when the page leaves its window. */
    private Thread scroller;
    private final View expandLayout;
    private final View arrowView;
    /**
     * Starts as TRUE; only setCollapsed changes it.
     */
    private Boolean collapsed = Boolean.TRUE;
    /**
     * Changed only through setAnimating; nothing here reads it except isAnimating.
     */
    private boolean animating;
    /** How much of the options panel has slid in. */
    private int expandShown;
    private final RadioGroup skuGroup;
    /**
     * Its range is set in showDetail, from 1 up to the item's stock.
     */
    private final NumberPicker countSelector;
    private final TextView cartCountView;
    private CartCountTask cartCountTask;
    private CommentFetchTask commentFetchTask;
    /**
     * Null until setComments first runs.
     */
    private CommentListAdapter commentAdapter;
    private final ListView commentList;
    private final View emptyLayout;
    private final TextView emptyText;
    private final EditText replyInput;
    /**
     * Starts empty, not null, so getReplyText can be used before any reply is set.
     */
    private String replyText = "";
    /**
     * replyUid and replyCommentId are only written here, through their setters.
     */
    private long replyUid;
    private long replyCommentId;
    /**
     * tabs[i] and pages[i] belong together; setTab relies on that pairing.
     */
    private final View[] tabs = new View[3];
    private final View[] pages = new View[3];

    public WeShopDetailPageView(Context context) {
        super(context);
        inflate(context, R.layout.weshop_detail_page, this);
        gallery = (DetailGallery) findViewById(R.id.weshop_detail_gallery);
        expandLayout = findViewById(R.id.weshop_detail_panel);
        arrowView = findViewById(R.id.weshop_detail_arrow);
        skuGroup = (RadioGroup) findViewById(R.id.weshop_detail_skus);
        countSelector = (NumberPicker) findViewById(R.id.weshop_detail_count);
        cartCountView = (TextView) findViewById(R.id.weshop_detail_cart_count);
        commentList = (ListView) findViewById(R.id.weshop_detail_comment_list);
        emptyLayout = findViewById(R.id.weshop_detail_empty);
        emptyText = (TextView) findViewById(R.id.weshop_detail_empty_text);
        replyInput = (EditText) findViewById(R.id.weshop_detail_reply_input);
        int[] tabIds = {R.id.weshop_detail_tab0, R.id.weshop_detail_tab1, R.id.weshop_detail_tab2};
        // Page 0 must be a ListView and page 2 a GridView in the layout, since showDetail casts
        // them that way.
        int[] pageIds = {R.id.weshop_detail_images, R.id.weshop_detail_comments, R.id.weshop_detail_photos};
        for (int i = 0; i < 3; i++) {
            tabs[i] = findViewById(tabIds[i]);
            pages[i] = findViewById(pageIds[i]);
        }
    }

    /** Shows the loaded item, then starts the gallery's auto-scroll and loads the cart count and comments. */
    public void showDetail(BaseActivity activity, ActionItem item, ItemInfo info) {
        this.activity = activity;
        actionItem = item;
        detail = info;
        ((TextView) findViewById(R.id.weshop_detail_name)).setText(info.name + "  " + info.price);
        // The gallery shows goods.pictures, while page 0 shows the separate images list.
        gallery.setAdapter(new ImageListAdapter2(this, info.goods.pictures));
        // Gallery clicks go to DetailAlbumItemListener, which receives this view.
        gallery.setOnItemClickListener(new DetailAlbumItemListener(this));
        ((ListView) pages[0]).setAdapter(new ImageListAdapter2(this, info.images));
        ((GridView) pages[2]).setAdapter(new DetailPhotoAdapter(this, info.photos));
        ((TextView) findViewById(R.id.weshop_detail_stock)).setText(activity.getString(R.string.weshop_detail_stock, info.stock));
        for (int i = 0; i < info.skus.size(); i++) {
            RadioButton button = new RadioButton(activity);
            // Ids start at 1, so getSkuId can turn a checked id back into a list index: the second
            // option gets id 2 and maps to skus.get(1).
            button.setId(i + 1);
            button.setText(info.skus.get(i).name);
            skuGroup.addView(button);
        }
        // With any options, the first is preselected; with none, nothing is checked and getSkuId
        // returns 0.
        if (info.skus.size() > 0) {
            skuGroup.check(1);
        }
        countSelector.setMinValue(1);
        // The maximum is never below 1, so stock 0 still allows 1, while stock 5 allows 1 to 5.
        countSelector.setMaxValue(Math.max(1, info.stock));
        arrowView.setOnClickListener(new DetailExpandListener(this));
        // Buy goes to DetailPageClickListener.
        findViewById(R.id.weshop_detail_buy).setOnClickListener(new DetailPageClickListener(this));
        tabs[0].setOnClickListener(new TabClickListener(this));
        tabs[1].setOnClickListener(new DetailTabOneListener(this));
        tabs[2].setOnClickListener(new DetailTabTwoListener(this));
        // Detail images show first, whichever tab was shown before.
        setTab(0);
        // With zero or one picture there is nothing to scroll, so no thread is started and
        // scroller stays null.
        if (info.goods.pictures.size() > 1) {
            scroller = new Thread(new DetailAutoScrollRunnable(this));
            // A daemon thread does not keep the process alive.
            scroller.setDaemon(true);
            scroller.start();
        }
        // Runs last, once every view and listener above is in place.
        new DetailPageLoader(this, info).onInfoLoaded();
    }

    /** The page is removed (its tab left, its activity destroyed): the auto-scroll ends. */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Null when showDetail never ran or the item has at most one picture.
        if (scroller != null) {
            // interrupt only sets the thread's interrupt flag and wakes it from sleep or wait;
            // stopping is up to DetailAutoScrollRunnable.
            scroller.interrupt();
        }
    }

    /** Shows page n (0 detail images, 1 comments, 2 photos) under its highlighted tab. */
    public void setTab(int n) {
        for (int i = 0; i < 3; i++) {
            // With n outside 0 to 2, no tab is highlighted and every page is hidden.
            tabs[i].setBackgroundResource(i == n ? R.color.tab_selected : R.color.tab_bg);
            pages[i].setVisibility(i == n ? View.VISIBLE : View.GONE);
        }
    }

    /** The loaded comments fill the list; none shows the empty text. */
    public static void setComments(WeShopDetailPageView v, ArrayList comments) {
        // A new adapter replaces the old one on each call.
        v.commentAdapter = new CommentListAdapter(v, comments);
        v.commentList.setAdapter(v.commentAdapter);
        // Exactly one of the list and the empty layout is visible at a time.
        v.commentList.setVisibility(comments.isEmpty() ? View.GONE : View.VISIBLE);
        v.emptyLayout.setVisibility(comments.isEmpty() ? View.VISIBLE : View.GONE);
        // The empty text is set whether or not the list is empty.
        v.emptyText.setText(R.string.weshop_comment_empty);
    }

    public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
        // No status is passed, so only the message is shown.
        ActionLauncher.showError(activity, message, null);
    }

    /** Slides the options panel by delta pixels: in when positive, out when negative. */
    public static void moveExpandLayout(WeShopDetailPageView v, int delta) {
        // expandShown adds up every delta without clamping.
        v.expandShown += delta;
        // The offset is the panel height minus what has slid in: with height 300 and expandShown
        // 100, translationY is 200, and at 0 the panel sits a full height down.
        v.expandLayout.setTranslationY(v.expandLayout.getHeight() - v.expandShown);
    }

    public static BaseActivity getActivity(WeShopDetailPageView v) {
        return v.activity;
    }

    public static ActionItem getActionItem(WeShopDetailPageView v) {
        return v.actionItem;
    }

    public static ItemInfo getDetail(WeShopDetailPageView v) {
        return v.detail;
    }

    public static DetailGallery getGallery(WeShopDetailPageView v) {
        return v.gallery;
    }

    public static boolean isScrollingBack(WeShopDetailPageView v) {
        return v.scrollingBack;
    }

    public static void setScrollingBack(WeShopDetailPageView v, boolean value) {
        v.scrollingBack = value;
    }

    public static void setScrollFlag(WeShopDetailPageView v, boolean value) {
        v.scrollFlag = value;
    }

    public static View getExpandLayout(WeShopDetailPageView v) {
        return v.expandLayout;
    }

    public static View getArrowView(WeShopDetailPageView v) {
        return v.arrowView;
    }

    public static Boolean isCollapsed(WeShopDetailPageView v) {
        return v.collapsed;
    }

    public static void setCollapsed(WeShopDetailPageView v, Boolean value) {
        v.collapsed = value;
    }

    public static boolean isAnimating(WeShopDetailPageView v) {
        return v.animating;
    }

    public static void setAnimating(WeShopDetailPageView v, boolean value) {
        v.animating = value;
    }

    /** The chosen option's id (0 when the item has none). */
    public static long getSkuId(WeShopDetailPageView v) {
        // RadioGroup reports -1 when nothing is checked, so the check below returns 0.
        int checked = v.skuGroup.getCheckedRadioButtonId();
        // Relies on ids being index + 1, as showDetail assigns them, and on detail being set.
        return checked > 0 ? v.detail.skus.get(checked - 1).id : 0;
    }

    public static NumberPicker getCountSelector(WeShopDetailPageView v) {
        return v.countSelector;
    }

    public static TextView getCartCountView(WeShopDetailPageView v) {
        return v.cartCountView;
    }

    public static CartCountTask getCartCountTask(WeShopDetailPageView v) {
        return v.cartCountTask;
    }

    public static void setCartCountTask(WeShopDetailPageView v, CartCountTask task) {
        v.cartCountTask = task;
    }

    public static CommentFetchTask getCommentFetchTask(WeShopDetailPageView v) {
        return v.commentFetchTask;
    }

    public static void setCommentFetchTask(WeShopDetailPageView v, CommentFetchTask task) {
        v.commentFetchTask = task;
    }

    public static CommentListAdapter getCommentAdapter(WeShopDetailPageView v) {
        return v.commentAdapter;
    }

    public static ListView getCommentList(WeShopDetailPageView v) {
        return v.commentList;
    }

    /**
     * The same view as getCommentList, typed as a plain View.
     */
    public static View getCommentListLayout(WeShopDetailPageView v) {
        return v.commentList;
    }

    public static View getEmptyLayout(WeShopDetailPageView v) {
        return v.emptyLayout;
    }

    public static TextView getEmptyText(WeShopDetailPageView v) {
        return v.emptyText;
    }

    public static EditText getReplyInput(WeShopDetailPageView v) {
        return v.replyInput;
    }

    public static String getReplyText(WeShopDetailPageView v) {
        return v.replyText;
    }

    public static void setReplyText(WeShopDetailPageView v, String value) {
        v.replyText = value;
    }

    public static void setReplyUid(WeShopDetailPageView v, long value) {
        v.replyUid = value;
    }

    public static void setReplyCommentId(WeShopDetailPageView v, long value) {
        v.replyCommentId = value;
    }

    public static Handler getUiHandler(WeShopDetailPageView v) {
        return v.uiHandler;
    }

    /** The item's pictures; the auto-scroll thread moves it one picture at a time on the UI thread. */
    public static class DetailGallery extends Gallery implements Runnable {
        /**
         * One shared field, so if both scroll methods run before the posted run, the later step
         * wins.
         */
        private int step;

        /**
         * The two-argument constructor lets the layout inflate this gallery from XML.
         */
        public DetailGallery(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public void scrollToNext() {
            step = 1;
            // Posting moves the step onto the UI thread, so the auto-scroll thread can call this.
            post(this);
        }

        public void scrollToPrevious() {
            step = -1;
            post(this);
        }

        @Override
        public void run() {
            int target = getSelectedItemPosition() + step;
            // Out-of-range targets are skipped: with 4 pictures and position 3 selected, a next
            // step gives 4, which is not below 4, so the gallery stays put.
            if (target >= 0 && target < getCount()) {
                setSelection(target, true);
            }
        }
    }
}
