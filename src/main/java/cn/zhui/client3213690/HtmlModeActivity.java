package cn.zhui.client3213690;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.concurrent.CountDownLatch;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.HideBannerRunnable;
import unnamed.HtmlModeHost;
import unnamed.IconLoadTask;
import unnamed.Logger;

/**
 * The HTML-mode shell: one web page (the action's sourceId, else its url) filling the screen,
 * with floating buttons: back (or exit when there is no history) beside a top panel of home,
 * forward and refresh. A tap on the panel collapses it to the extender; a touch on the page
 * brings it back when auto-hide is on.
 */
public class HtmlModeActivity extends Activity {
    private static CountDownLatch latch = new CountDownLatch(0);

    public String pageTitle = "";
    public String currentUrl = "";
    public final PageConfig pageConfig = new PageConfig();
    public final Settings settings = new Settings();
    public final BannerConfig bannerConfig = new BannerConfig();
    public WebView webView;
    public final Handler handler = new Handler(Looper.getMainLooper());

    private LinearLayout topPanel;
    private ImageView topPanelExtender;
    private ImageView bottomPanel;
    private ImageView refreshBtn;
    private ImageView forwardBtn;
    private ImageView backwardBtn;
    private ImageView homeBtn;
    private int lastY;
    private boolean moved;
    private boolean pressed;
    private ValueCallback uploadCallback;
    private View bannerView;
    private boolean bannerLoaded;
    private final Runnable hideBannerTask = new HideBannerRunnable(this);

    /** The page to show and whether the buttons are shown. */
    public static final class PageConfig {
        public String url = "";
        public boolean showToolbar = true;
    }

    /** Auto-hide: a touch on the page brings the collapsed panel back. */
    public static final class Settings {
        public boolean autoHide = true;
    }

    /** The banner over the page; click action 0 opens the banner's first item. */
    public static final class BannerConfig {
        public int clickAction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.html_mode);
        ActionItem item = (ActionItem) getIntent().getSerializableExtra("ActionItem");
        if (item != null) {
            String url = item.sourceId != null && !item.sourceId.equals("") ? item.sourceId : item.url;
            pageConfig.url = Logger.getImageUrl(this, url, 0, 0);
        }
        // the banner: the config's splash image over the page; a tap opens its first item, and it
        // fades out after 5 s
        bannerView = findViewById(R.id.htmlmode_banner);
        AppConfig config = AppConfig.current;
        if (config != null && !config.splash.image.equals("")) {
            bannerConfig.clickAction = config.splash.clickType;
            bannerView.setVisibility(View.VISIBLE);
            new IconLoadTask(this, this, (ImageView) bannerView, config.splash.items).execute(new String[] {Logger.getImageUrl(this, config.splash.image, 0, 0)});
            handler.postDelayed(hideBannerTask, 5000);
        }
        new HtmlModeHost(this).start();
    }

    /** The file picked for a web page's file input (request 1) goes to the page's callback. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && uploadCallback != null) {
            uploadCallback.onReceiveValue(resultCode == RESULT_OK && data != null ? data.getData() : null);
            uploadCallback = null;
        }
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(hideBannerTask);
        super.onDestroy();
    }

    public static CountDownLatch getLatch() {
        return latch;
    }

    public static void setTopPanel(HtmlModeActivity activity, LinearLayout view) {
        activity.topPanel = view;
    }

    public static LinearLayout getTopPanel(HtmlModeActivity activity) {
        return activity.topPanel;
    }

    public static void setTopPanelExtender(HtmlModeActivity activity, ImageView view) {
        activity.topPanelExtender = view;
    }

    public static ImageView getTopPanelExtender(HtmlModeActivity activity) {
        return activity.topPanelExtender;
    }

    public static void setBottomPanel(HtmlModeActivity activity, ImageView view) {
        activity.bottomPanel = view;
    }

    public static ImageView getBottomPanel(HtmlModeActivity activity) {
        return activity.bottomPanel;
    }

    public static void setRefreshBtn(HtmlModeActivity activity, ImageView view) {
        activity.refreshBtn = view;
    }

    public static ImageView getRefreshBtn(HtmlModeActivity activity) {
        return activity.refreshBtn;
    }

    public static void setForwardBtn(HtmlModeActivity activity, ImageView view) {
        activity.forwardBtn = view;
    }

    public static ImageView getForwardBtn(HtmlModeActivity activity) {
        return activity.forwardBtn;
    }

    public static void setBackwardBtn(HtmlModeActivity activity, ImageView view) {
        activity.backwardBtn = view;
    }

    public static ImageView getBackwardBtn(HtmlModeActivity activity) {
        return activity.backwardBtn;
    }

    public static void setHomeBtn(HtmlModeActivity activity, ImageView view) {
        activity.homeBtn = view;
    }

    public static ImageView getHomeBtn(HtmlModeActivity activity) {
        return activity.homeBtn;
    }

    public static void setLastY(HtmlModeActivity activity, int value) {
        activity.lastY = value;
    }

    public static int getLastY(HtmlModeActivity activity) {
        return activity.lastY;
    }

    public static void setMoved(HtmlModeActivity activity, boolean value) {
        activity.moved = value;
    }

    public static boolean isMoved(HtmlModeActivity activity) {
        return activity.moved;
    }

    public static void setPressed(HtmlModeActivity activity, boolean value) {
        activity.pressed = value;
    }

    public static boolean isPressed(HtmlModeActivity activity) {
        return activity.pressed;
    }

    /** How far down a dragged button may go: the bottom of the screen the buttons float over. */
    public static int getMaxBottom(HtmlModeActivity activity) {
        return ((View) activity.topPanel.getParent()).getHeight();
    }

    public static void setUploadCallback(HtmlModeActivity activity, ValueCallback callback) {
        activity.uploadCallback = callback;
    }

    public static ValueCallback getUploadCallback(HtmlModeActivity activity) {
        return activity.uploadCallback;
    }

    public static View getBannerView(HtmlModeActivity activity) {
        return activity.bannerView;
    }

    public static Runnable getHideBannerTask(HtmlModeActivity activity) {
        return activity.hideBannerTask;
    }

    public static void setBannerLoaded(HtmlModeActivity activity, boolean value) {
        activity.bannerLoaded = value;
    }
}
