/*
 * Shows a nearby shop's detail from the around_detail layout, loading it on a background thread
 * started in the constructor. The request URL joins the server address, the action's sourceId and
 * the common parameters, and the reply becomes a ShopDetail. Any exception instead yields a
 * ShopDetail built from an empty ReplyNode carrying the exception's message. The result is posted
 * to the UI thread's show, which reports a failed status or keeps the detail, wires the phone row
 * to DialClickListener and posts DetailViewUpdater. The static getters let those helpers read the
 * activity, the detail and the views.
 */
package cn.zhui.client3213690.view;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AlertWebChromeClient;
import unnamed.DetailViewUpdater;
import unnamed.DialClickListener;
import unnamed.HttpClient;
import unnamed.ReplyNode;
import unnamed.ServerConfig;
import unnamed.ShopDetail;

/** A nearby shop's detail (the action's sourceId), loaded when made; its phone row dials. */
public class WeShopAroundDetailView extends LinearLayout {
    private final BaseActivity activity;
    /**
     * Null until show receives a successful reply, and it stays null after a failure.
     */
    private ShopDetail detail;
    /**
     * Bound to the main looper, so the background thread's post and DetailViewUpdater both run on
     * the UI thread.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());

    public WeShopAroundDetailView(final BaseActivity activity, final ActionItem item) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.around_detail, this);
        // AlertWebChromeClient receives this view and a plain WebChromeClient to wrap.
        getWebView(this).setWebChromeClient(new AlertWebChromeClient(this, new WebChromeClient()));
        new Thread() {
            @Override
            public void run() {
                ShopDetail loaded;
                try {
                    // The URL is built by plain concatenation, so sourceId and the common
                    // parameters must already be in URL form.
                    loaded = new ShopDetail(HttpClient.request(activity, ServerConfig.getServerUrl(activity, "") + item.sourceId + ServerConfig.getCommonParams(activity), 0, false, false));
                } catch (Exception e) {
                    // Any exception from the request or the parsing ends up here, not only network
                    // failures.
                    loaded = new ShopDetail(new ReplyNode(null));
                    // The exception's message, which may be null, becomes the status message show
                    // reports.
                    loaded.status.message = e.getMessage();
                }
                // A final copy is needed so the anonymous Runnable below can capture it.
                final ShopDetail shop = loaded;
                uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        show(shop);
                    }
                });
            }
        }.start();
    }

    // on the UI thread: the shop fills the views, else its status shows
    private void show(ShopDetail shop) {
        // On failure only the error shows; the views keep their layout defaults and no dial
        // listener is set.
        if (!shop.status.success) {
            ActionLauncher.showError(activity, shop.status.message, shop.status);
            return;
        }
        detail = shop;
        // The listener gets this shop, so dialling uses the detail just loaded.
        findViewById(R.id.around_phone_row).setOnClickListener(new DialClickListener(this, shop));
        // Posted rather than run directly, so the updater runs on a later UI pass after detail has
        // been set.
        uiHandler.post(new DetailViewUpdater(this));
    }

    public static BaseActivity getActivity(WeShopAroundDetailView v) { return v.activity; }
    public static ShopDetail getDetail(WeShopAroundDetailView v) { return v.detail; }
    /**
     * Every getter does a fresh findViewById lookup; nothing is cached.
     */
    private static TextView text(WeShopAroundDetailView v, int id) { return (TextView) v.findViewById(id); }
    public static TextView getNameView(WeShopAroundDetailView v) { return text(v, R.id.around_name); }
    public static TextView getHoursView(WeShopAroundDetailView v) { return text(v, R.id.around_hours); }
    public static TextView getAddressView(WeShopAroundDetailView v) { return text(v, R.id.around_address); }
    public static TextView getDescriptionView(WeShopAroundDetailView v) { return text(v, R.id.around_description); }
    public static TextView getPhoneView(WeShopAroundDetailView v) { return text(v, R.id.around_phone); }
    public static TextView getExtraView(WeShopAroundDetailView v) { return text(v, R.id.around_extra); }
    public static TextView getDiscountView(WeShopAroundDetailView v) { return text(v, R.id.around_discount); }
    public static ImageView getImageView(WeShopAroundDetailView v) { return (ImageView) v.findViewById(R.id.around_image); }
    public static WebView getWebView(WeShopAroundDetailView v) { return (WebView) v.findViewById(R.id.around_web); }
}
