/*
 * Hosts the screen for one action. onCreate reads an ActionItem and an InnerItem from the intent
 * and adds a header and a menu bar. It then either builds one tab per item of the inner group, or
 * embeds one view chosen by which extra the intent carries, falling back to ActionLauncher.
 * Embedded screens reach back through the public fields: reloadCallback answers the menu bar's
 * reload, resultCallback runs at finish, resultListeners get activity results, and
 * lifecycleListeners get resume, pause, save and destroy. A tab switch clears the content and
 * relaunches; when animated, it scrolls the content one width aside and hands the width to
 * ChunkedLoadTask.
 */
package cn.zhui.client3213690;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.component.LayoutRelative;
import cn.zhui.client3213690.view.BaseMenuBar;
import cn.zhui.client3213690.view.ContentShowView;
import cn.zhui.client3213690.view.InnerWebView;
import cn.zhui.client3213690.view.MListView;
import cn.zhui.client3213690.view.ModulePageView;
import cn.zhui.client3213690.view.WeShopAlbumView;
import cn.zhui.client3213690.view.WeShopCartView;
import cn.zhui.client3213690.view.WeShopOrderSubmitView;
import cn.zhui.client3213690.view.WeShopDetailPageView;
import cn.zhui.client3213690.view.WeShopEvaluationView;
import cn.zhui.client3213690.view.WeShopLogisticView;
import cn.zhui.client3213690.view.WeShopMyOrderView;
import cn.zhui.client3213690.view.WeShopOrderDetailPage;
import cn.zhui.client3213690.view.WeShopFriendDynamicView;
import cn.zhui.client3213690.view.WeShopUserInfoView;

import java.util.ArrayList;

import unnamed.ActionCallback;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.ActionLauncher;
import unnamed.AppConfig;
import unnamed.ActivityHeaderView;
import unnamed.ActivityIntClickListener;
import unnamed.ActivityTouchListener;
import unnamed.BaseActivityTouchListener;
import unnamed.ChunkedLoadTask;
import unnamed.ContentShowMenuHelper;
import unnamed.CouponListResult;
import unnamed.DynamicResult;
import unnamed.HideViewClickListener;
import unnamed.HideViewRunnable;
import unnamed.ImageLoader;
import unnamed.InnerItem;
import unnamed.ItemInfo;
import unnamed.ListResult;
import unnamed.LogisticInfo;
import unnamed.MenuBarToggleListener;
import unnamed.ModulePage;
import unnamed.OrderDetailResult;
import unnamed.OrderInfo;
import unnamed.OrderSubmitResult;
import unnamed.OnDestroyListener;
import unnamed.OnPauseListener;
import unnamed.OnResumeListener;
import unnamed.OnSaveStateListener;
import unnamed.ShareInfo;
import unnamed.ShopCartListResult;
import unnamed.TouchListener;
import unnamed.UserInfoResult;

/**
 * The host of action screens: a header with the action's name and, for a group, one tab per
 * item whose screen is embedded below the tabs.
 */
public class BaseActivity extends Activity implements BaseMenuBar.MenuListener {
    public final ImageLoader imageLoader = new ImageLoader();
    /**
     * Display width in pixels, read once in onCreate.
     */
    public int screenWidth;
    /** Shown in an image's place while it loads. */
    public Bitmap defaultImage = Bitmap.createBitmap(new int[] {0xFFDDDDDD}, 1, 1, Bitmap.Config.ARGB_8888);
    /** The screens' listeners that each result of this activity is handed to. */
    public final ArrayList<ActivityResultListener> resultListeners = new ArrayList<ActivityResultListener>();
    /**
     * A TextView from the layout that names the selected tab; any touch on the screen hides it
     * through onScreenTouched.
     */
    public View hintView;
    /** The content area: a page lets it take sideways touches or not. */
    public LayoutRelative slidingMenu;
    /** Set by the embedded screen: how it reloads itself. */
    public ActionCallback reloadCallback;
    /** Set by the embedded screen: called before this activity finishes. */
    public unnamed.ResultCallback resultCallback;
    /** The screens' lifecycle listeners: OnResumeListener, OnPauseListener, OnSaveStateListener, OnDestroyListener. */
    public final ArrayList<Object> lifecycleListeners = new ArrayList<Object>();
    /** The state this activity was recreated with (else null), for a screen that restores once loaded. */
    public Bundle savedState;
    /**
     * Null when the intent lacks the extra; the header title is then empty and no action screen is
     * built unless tabs are.
     */
    private ActionItem actionItem;
    private InnerItem innerItem;
    private ActivityHeaderView header;
    private LinearLayout tabs;
    private LayoutRelative content;
    private TouchListener touchListener;
    private BaseMenuBar menuBar;
    /**
     * Changed only through setAnimating; while it is true, selectTab starts no new slide.
     */
    private boolean animating;
    /**
     * -1 means no tab is shown. selectTab skips a position equal to this, so onMenuAction resets
     * it to -1 to force a rebuild.
     */
    private int selectedTab = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null on a fresh start; kept so a screen built below can restore from it once it has
        // loaded.
        savedState = savedInstanceState;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // The layout must be set before any findViewById below, or they return null.
        setContentView(R.layout.base_activity);
        actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
        header = new ActivityHeaderView(this, this);
        ((ViewGroup) findViewById(R.id.base_root)).addView(header, 0);
        header.titleView.setText(actionItem == null ? "" : actionItem.name);
        hintView = findViewById(R.id.hint);
        hintView.setOnClickListener(new HideViewClickListener(this));
        tabs = (LinearLayout) findViewById(R.id.tabs);
        content = (LayoutRelative) findViewById(R.id.content);
        // The same view under two names: screens add to slidingMenu, while this class uses
        // content.
        slidingMenu = content;
        content.setOnTouchListener(new BaseActivityTouchListener(this));
        touchListener = new ActivityTouchListener(this);
        // Without a loaded AppConfig the bar gets an empty list of items.
        menuBar = new BaseMenuBar(this, AppConfig.current == null ? new java.util.ArrayList() : AppConfig.current.menuBar, this);
        ((ViewGroup) findViewById(R.id.base_root)).addView(menuBar);
        header.findViewById(R.id.header_menu).setOnClickListener(new MenuBarToggleListener(menuBar));
        // Tabs need the flag and a group; otherwise the ActionItem alone decides the screen, and
        // with neither, content stays empty.
        if (innerItem != null && innerItem.tabs && innerItem.group != null) {
            tabs.setVisibility(View.VISIBLE);
            for (int i = 0; i < innerItem.group.items.size(); i++) {
                TextView tab = new TextView(this);
                tab.setText(((ActionItem) innerItem.group.items.get(i)).name);
                tab.setGravity(android.view.Gravity.CENTER);
                tab.setPadding(8, 16, 8, 16);
                tab.setOnClickListener(new ActivityIntClickListener(this, i));
                // Width 0 with weight 1 gives every tab an equal share of the row.
                tabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            }
            // The first tab appears without the slide.
            selectTab(0, false);
        } else if (actionItem != null) {
            // the action's own screen: a module page that ModuleOpenTask loaded, or the action's view
            ModulePage page = (ModulePage) getIntent().getSerializableExtra("ModulePage");
            CouponListResult coupons = (CouponListResult) getIntent().getSerializableExtra("useCouponList");
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // The checks run in order and the first match wins, so an intent carrying two of these
            // extras shows only the earlier one. page and coupons are tested by a non-null value,
            // while most later cases test only that the key is present.
            if (page != null) {
                ModulePageView view = new ModulePageView(this);
                view.setup(this, actionItem, page);
                content.addView(view, params);
            } else if (coupons != null) {
                MListView view = new MListView(this);
                view.setData(this, actionItem, coupons);
                content.addView(view, params);
            } else if (getIntent().hasExtra("ShopCartListInfo")) {
                WeShopCartView view = new WeShopCartView(this);
                view.setData(this, (ShopCartListResult) getIntent().getSerializableExtra("ShopCartListInfo"));
                content.addView(view, params);
            } else if (getIntent().hasExtra("WsOrderInfo")) {
                WeShopOrderSubmitView view = new WeShopOrderSubmitView(this);
                view.setData(this, (OrderSubmitResult) getIntent().getSerializableExtra("WsOrderInfo"));
                content.addView(view, params);
            } else if (getIntent().hasExtra("Order")) {
                WeShopMyOrderView view = new WeShopMyOrderView(this);
                // The order view also gets the "hintStr" extra, which is null when absent, and the
                // action's parameter.
                view.setData(this, (OrderInfo) getIntent().getSerializableExtra("Order"), getIntent().getStringExtra("hintStr"), actionItem.actionParam);
                content.addView(view, params);
            } else if (getIntent().hasExtra("OrderDetailInfo")) {
                WeShopOrderDetailPage view = new WeShopOrderDetailPage(this);
                view.setData(this, (OrderDetailResult) getIntent().getSerializableExtra("OrderDetailInfo"));
                content.addView(view, params);
            } else if (getIntent().hasExtra("HomePage")) {
                cn.zhui.client3213690.view.WeShopPersonalCenterView view = new cn.zhui.client3213690.view.WeShopPersonalCenterView(this);
                view.bindData(this, actionItem, (unnamed.HomePageResult) getIntent().getSerializableExtra("HomePage"));
                content.addView(view, params);
            } else if (getIntent().hasExtra("MessageSummary")) {
                content.addView(new cn.zhui.client3213690.view.WeShopMessageHistroyListView(this, (unnamed.MessageSummary) getIntent().getSerializableExtra("MessageSummary")), params);
            } else if (getIntent().hasExtra("LogisticInfo")) {
                WeShopLogisticView view = new WeShopLogisticView(this);
                view.setData(this, (LogisticInfo) getIntent().getSerializableExtra("LogisticInfo"));
                content.addView(view, params);
            } else if (actionItem.actionType == 26) {
                content.addView(new WeShopEvaluationView(this, actionItem), params);
            } else if (getIntent().hasExtra("WeShopItemInfo")) {
                WeShopDetailPageView view = new WeShopDetailPageView(this);
                view.showDetail(this, actionItem, (ItemInfo) getIntent().getSerializableExtra("WeShopItemInfo"));
                content.addView(view, params);
            } else if (getIntent().hasExtra("FriendDynamicList")) {
                WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
                view.setData(this, (DynamicResult) getIntent().getSerializableExtra("FriendDynamicList"));
                content.addView(view, params);
            } else if (getIntent().hasExtra("UserInfo")) {
                WeShopUserInfoView view = new WeShopUserInfoView(this);
                view.setUserInfo(this, (UserInfoResult) getIntent().getSerializableExtra("UserInfo"), getIntent().getStringExtra("PlusParams"));
                content.addView(view, params);
            } else if (actionItem.actionType == 210) {
                // the receivers to pick from: the picked one goes back (10002)
                cn.zhui.client3213690.view.WeShopReceiverListView view = new cn.zhui.client3213690.view.WeShopReceiverListView(this);
                view.setData(this, (unnamed.ReceiverAddress) getIntent().getSerializableExtra("ReceiverInfo"));
                content.addView(view, params);
            } else if (actionItem.actionType == 211) {
                // a new receiver's form: the added one goes back (10003)
                content.addView(new cn.zhui.client3213690.view.WeShopReceiverFormView(this), params);
            } else if (actionItem.actionType == 200003) {
                cn.zhui.client3213690.view.WeShopBuyResultView view = new cn.zhui.client3213690.view.WeShopBuyResultView(this);
                // A missing "buyok" extra reads as false.
                view.setData(getIntent().getBooleanExtra("buyok", false));
                content.addView(view, params);
            } else if (actionItem.actionType == 200007) {
                // the photo picker: its selection goes back as SelectedPics (result 50000)
                content.addView(new WeShopAlbumView(this, actionItem), params);
            } else if (actionItem.actionType == 31) {
                content.addView(new cn.zhui.client3213690.view.WeShopLoginView(this), params);
            } else {
                // Any action matched by none of the cases above is built by ActionLauncher
                // straight into content.
                ActionLauncher.launch(this, actionItem, -1, innerItem, content, params);
            }
        }
    }

    /** A list has loaded: its title, when it has one, heads the screen. */
    public void onDataLoaded(ListResult result) {
        // Only a non-empty title replaces the header text; an empty one keeps the action's name.
        if (!result.title.equals("")) {
            setHeaderTitle(result.title, null);
        }
    }

    /** A content page has loaded: its title heads the screen. */
    public void showContentInfo(ShareInfo info) {
        setHeaderTitle(info.title, null);
    }

    /** Heads the screen with title; these screens have no header buttons, so buttons is null. */
    public void setHeaderTitle(String title, ArrayList buttons) {
        // buttons is not used; only the title text changes.
        header.titleView.setText(title);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The step codes must match tellLifecycle: 0 here, 1 pause, 2 save, 3 destroy.
        tellLifecycle(0, null);
    }

    @Override
    protected void onPause() {
        super.onPause();
        tellLifecycle(1, null);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Listeners write into the same outState after the platform has saved its own state into
        // it.
        tellLifecycle(2, outState);
    }

    @Override
    protected void onDestroy() {
        // Unlike the other three steps, listeners are told before the super call here, so they run
        // before the platform's own destroy handling.
        tellLifecycle(3, null);
        super.onDestroy();
    }

    /** Hands a lifecycle step (0 resume, 1 pause, 2 save into state, 3 destroy) to the screens' listeners. */
    private void tellLifecycle(int step, Bundle state) {
        // Each listener is checked only against the one interface matching the step, so an object
        // implementing several is called once per step. The list is iterated directly, so a
        // listener must not add to or remove from lifecycleListeners during its call.
        for (Object listener : lifecycleListeners) {
            if (step == 0 && listener instanceof OnResumeListener) {
                ((OnResumeListener) listener).onResume();
            } else if (step == 1 && listener instanceof OnPauseListener) {
                ((OnPauseListener) listener).pause();
            } else if (step == 2 && listener instanceof OnSaveStateListener) {
                ((OnSaveStateListener) listener).onSaveInstanceState(state);
            } else if (step == 3 && listener instanceof OnDestroyListener) {
                ((OnDestroyListener) listener).onDestroy();
            }
        }
    }

    /** The embedded screen of the given kind, or null. */
    private <T> T embedded(Class<T> kind) {
        // Only direct children of content are checked, in order, and the first match is returned;
        // a screen nested deeper is not found.
        for (int i = 0; i < content.getChildCount(); i++) {
            if (kind.isInstance(content.getChildAt(i))) {
                return kind.cast(content.getChildAt(i));
            }
        }
        return null;
    }

    /** A content page has an options menu: display settings, open in the browser, close. */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A menu is built only when a ContentShowView is embedded; returning false tells Android
        // to show no menu.
        ContentShowView page = embedded(ContentShowView.class);
        if (page != null) {
            new ContentShowMenuHelper(page).applyMenu(menu);
        }
        return page != null;
    }

    /** The screen's callback sets the result first (a conversation: 60235, so the list reloads). */
    @Override
    public void finish() {
        // Runs before super.finish so that a result the callback sets still reaches the caller.
        if (resultCallback != null) {
            resultCallback.onFinishing();
        }
        super.finish();
    }

    /** The file that a web page's file input asked for (request 1) goes to the page. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Iterates over a copy, so a listener may remove itself or others from resultListeners
        // while it is being called.
        for (ActivityResultListener listener : new ArrayList<ActivityResultListener>(resultListeners)) {
            listener.onActivityResult(requestCode, resultCode, data);
        }
        InnerWebView page = embedded(InnerWebView.class);
        // Every listener gets each result first; after that, the embedded web page's pending file
        // callback is answered, for request 1 only.
        if (requestCode == 1 && page != null && page.mUploadMessage != null) {
            // A cancelled pick or a missing intent still answers the callback, with null. The
            // callback is then cleared so it is answered only once.
            page.mUploadMessage.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
            page.mUploadMessage = null;
        }
    }

    /** Shows tab position: its action's screen embedded below the tabs, sliding in when animated. */
    public void selectTab(int position, boolean animated) {
        // Returns at once for the tab already shown, for no inner item, or for a position past the
        // end. For example, with three tabs, selectTab(3, …) does nothing, and so does
        // selectTab(1, …) while tab 1 is shown.
        if (position == selectedTab || innerItem == null || position >= innerItem.group.items.size()) {
            return;
        }
        selectedTab = position;
        ActionItem item = (ActionItem) innerItem.group.items.get(position);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Only the chosen tab gets the selected colour; every other tab is reset to the plain
            // background.
            tabs.getChildAt(i).setBackgroundResource(i == position ? R.color.tab_selected : R.color.tab_bg);
        }
        header.titleView.setText(item.name);
        ((TextView) hintView).setText(item.name);
        hintView.setVisibility(View.VISIBLE);
        // HideViewRunnable is queued on the hint view to run after 2000 ms; a touch hides the hint
        // sooner through onScreenTouched.
        hintView.postDelayed(new HideViewRunnable(this), 2000);
        // The old screen is removed and its reload callback cleared before the launch, so the menu
        // bar cannot reload the previous tab's screen. The newly launched screen may set
        // reloadCallback again.
        content.removeAllViews();
        reloadCallback = null;
        ActionLauncher.launch(this, item, -1, innerItem, content, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The slide distance is the default display's width in pixels.
        int width = getWindowManager().getDefaultDisplay().getWidth();
        // No slide is started while one is running or when the width reads as zero.
        if (animated && !animating && width > 0) {
            // A negative scroll of one width places the content one screen to the right of its
            // place. ChunkedLoadTask gets the width and a step of a tenth of it, at least 1; for
            // example, 720 gives a step of 72.
            content.scrollTo(-width, 0);
            new ChunkedLoadTask(this).execute(new Integer[] {width, Math.max(1, width / 10)});
        }
    }

    /** The menu bar's menu action: the screen reloads itself, or its action loads again. */
    @Override
    public void onMenuAction() {
        // A screen's own reload takes precedence; otherwise the current tab, or else the action,
        // is rebuilt.
        if (reloadCallback != null) {
            reloadCallback.onAction();
            return;
        }
        int tab = selectedTab;
        // Cleared so that selectTab does not skip the position as already shown. For example, with
        // tab 2 shown, tab becomes 2 and selectedTab -1, then selectTab(2, false) rebuilds it
        // without a slide.
        selectedTab = -1;
        if (tab >= 0) {
            selectTab(tab, false);
        } else if (actionItem != null) {
            content.removeAllViews();
            ActionLauncher.launch(this, actionItem, -1, innerItem, content, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every touch goes to the touch listener first; whatever it does, the event is then
        // dispatched normally.
        touchListener.onTouch(event);
        return super.dispatchTouchEvent(event);
    }

    /** A touch anywhere on the screen puts the hint away. */
    public void onScreenTouched() {
        hintView.setVisibility(View.GONE);
    }

    /**
     * Static accessor for code outside the class; while animating is true, selectTab starts no new
     * slide.
     */
    public static void setAnimating(BaseActivity activity, boolean value) {
        activity.animating = value;
    }

    /**
     * Scrolls content sideways by distance pixels; a positive distance moves the content left.
     */
    public static void moveBy(BaseActivity activity, int distance) {
        activity.content.scrollBy(distance, 0);
    }
}
