/*
 * Runs the confirm screen for a single item. setData fills the item, the count, the receiver and
 * the starting full discount and postage from the server's result, then wires the tappable rows to
 * listener classes and registers a result listener. showTotal computes the base total and then
 * reapplies any chosen coupon by replaying its list click. recalculatePrice asks the server on a
 * worker thread and posts the answer to the UI handler, which resets the discount and postage and
 * recomputes the total. The many static accessors let those listener classes read and change the
 * screen's state.
 */
package cn.zhui.client3213690.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import unnamed.ActionLauncher;
import unnamed.AddressPickClickListener;
import unnamed.BuyItem;
import unnamed.CouponOptionItemClickListener;
import unnamed.DialogCloseListener;
import unnamed.DiscountClickListener;
import unnamed.Logger;
import unnamed.OrderSubmitAdapter;
import unnamed.OrderSubmitResult;
import unnamed.PriceRecalcClickListener;
import unnamed.PriceResult;
import unnamed.QuantityDialogClickListener;
import unnamed.ReceiverInfo;
import unnamed.ReceiverResultListener;
import unnamed.SubmitOrderClickListener;

/** The buy-now confirm screen (OrderSubmitTask): receiver, item, count, coupon, full discount, postage, message, total; Recalculate and Submit. */
public class WeShopOrderSubmitView extends LinearLayout {
    /** The full discount (spend over a sum) now offered: off the total unless a coupon is chosen. */
    public double fullDiscount;
    private BaseActivity activity;
    private OrderSubmitResult orderInfo;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Built in setData; shown while a recalculation runs and dismissed when its result is posted
     * back.
     */
    private ProgressDialog progressDialog;
    private Dialog countDialog;
    /**
     * Stays null until showDiscounts runs; reapplyCoupon hands it to the replayed listener either
     * way.
     */
    private AlertDialog couponDialog;
    private PriceResult priceResult;
    private double totalPrice, postage;
    /**
     * -1 means no coupon is chosen, or no receiver area is known yet.
     */
    private int couponId = -1, pendingCount, receiverAreaId = -1;
    private boolean countChanged;
    /**
     * The comment starts empty rather than null. deliverParam starts from the result's deliver
     * value and can be replaced or appended to later.
     */
    private String comment = "", deliverParam;

    public WeShopOrderSubmitView(Context context) {
        super(context);
        inflate(context, R.layout.order_submit, this);
    }

    public void setData(BaseActivity activity, OrderSubmitResult info) {
        this.activity = activity;
        orderInfo = info;
        deliverParam = info.deliver;
        // Needs the activity as its context, so it can only be built once setData has one.
        progressDialog = new ProgressDialog(activity);
        text(this, R.id.order_item_name).setText(info.item.name);
        // The server's raw price string follows the symbol here, without being reformatted to two
        // decimals.
        text(this, R.id.order_item_price).setText(getCurrencySymbol(this) + info.item.price.value);
        getBuyCountText(this).setText(String.valueOf(info.item.buyCount));
        // The coupon row starts at "no coupon", which matches the starting couponId of -1.
        getCouponText(this).setText(R.string.nouse_coupon);
        // With no receiver, the receiver views keep their inflated visibility and the area stays
        // -1.
        if (info.receiver != null) {
            receiverAreaId = info.receiver.areaId;
            getReceiverLayout(this).setVisibility(VISIBLE);
            getNoReceiverText(this).setVisibility(GONE);
            getReceiverNameText(this).setText(info.receiver.name);
            getReceiverPhoneText(this).setText(info.receiver.mobile);
            getReceiverAddressText(this).setText(info.receiver.address);
        }
        // Discount and postage must be set before showTotal, because it reads both fields; each
        // setter also updates its own text.
        setDiscountAmount(this, parse(info.discount.value));
        setPostage(this, parse(info.postage.value));
        showTotal(this);
        findViewById(R.id.order_receiver_row).setOnClickListener(new AddressPickClickListener(this));
        getBuyCountText(this).setOnClickListener(new QuantityDialogClickListener(this));
        getCouponText(this).setOnClickListener(new DiscountClickListener(this));
        findViewById(R.id.order_recalc).setOnClickListener(new PriceRecalcClickListener(this));
        findViewById(R.id.order_submit).setOnClickListener(new SubmitOrderClickListener(this));
        // Lets a receiver picked or added on another screen come back to this one.
        activity.resultListeners.add(new ReceiverResultListener(this));
    }

    /** Shows the full discount's amount in view. */
    public void showFullDiscount(double amount, View view) {
        ((TextView) view).setText(activity.getString(R.string.order_full_discount, money(this, amount)));
    }

    /**
     * Null or empty gives 0; any other text that is not a number makes Double.parseDouble throw
     * NumberFormatException.
     */
    private static double parse(String value) {
        return value == null || value.equals("") ? 0 : Double.parseDouble(value);
    }

    private static String money(WeShopOrderSubmitView v, double amount) {
        // For example, 12.5 becomes "¥12.50".
        return getCurrencySymbol(v) + String.format("%.2f", amount);
    }

    /** Total = price × count − full discount + postage; a chosen coupon then takes the full discount's place. */
    private static void showTotal(WeShopOrderSubmitView v) {
        // For example, price "30", count 2, full discount 5 and postage 8 give 30 × 2 − 5 + 8 =
        // 63, shown as "¥63.00".
        v.totalPrice = parse(v.orderInfo.item.price.value) * v.orderInfo.item.buyCount - v.fullDiscount + v.postage;
        getTotalPriceText(v).setText(money(v, v.totalPrice));
        // Called only after totalPrice is rewritten, so the replayed coupon pick works on the
        // present count and postage.
        reapplyCoupon(v);
    }

    /** Applies the chosen coupon (if any) again to the present count and postage, as its pick did. */
    public static void reapplyCoupon(WeShopOrderSubmitView v) {
        // The loop does not run when couponId is -1. It matches the coupon by id rather than by
        // position, and does nothing if that id is no longer in the list.
        for (int i = 0; v.couponId != -1 && i < v.orderInfo.coupons.size(); i++) {
            if (v.orderInfo.coupons.get(i).id == v.couponId) {
                // Replays the pick by calling a fresh listener's onItemClick with the coupon's
                // position and a null parent and view.
                new CouponOptionItemClickListener(v, v.couponDialog).onItemClick(null, null, i, i);
                return;
            }
        }
    }

    /** The checkout coupons to pick from (and "no coupon"). */
    public static void showDiscounts(WeShopOrderSubmitView v) {
        // A new dialog is built on each call and kept, so reapplyCoupon can pass the current one
        // on.
        v.couponDialog = new AlertDialog.Builder(v.activity).setAdapter(new OrderSubmitAdapter(v, v.activity, v.orderInfo.coupons), null)
                .setNegativeButton(R.string.cancel, new DialogCloseListener(v)).create();
        // Set on the list view because the builder's adapter listener is null, so
        // CouponOptionItemClickListener handles every pick.
        v.couponDialog.getListView().setOnItemClickListener(new CouponOptionItemClickListener(v, v.couponDialog));
        v.couponDialog.show();
    }

    /** Asks the server for the price of the count and receiver again, then shows it. */
    public static void recalculatePrice(final WeShopOrderSubmitView v) {
        // Shown before the thread starts; the posted runnable dismisses it on both success and
        // failure.
        v.progressDialog.show();
        new Thread() {
            @Override
            public void run() {
                try {
                    // The network query runs off the UI thread. Any exception leaves priceResult
                    // null, which the UI step treats as a connection failure.
                    v.priceResult = Logger.queryPrice(v.activity, v.orderInfo.item.itemKey, v.orderInfo.item.buyCount, getReceiverId(v), v.orderInfo.item.skuId);
                } catch (Exception e) {
                    v.priceResult = null;
                }
                v.uiHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Read into a local once, so the checks and updates below all use the same
                        // result.
                        PriceResult price = v.priceResult;
                        v.progressDialog.dismiss();
                        if (price == null || !price.status.success) {
                            // A null result shows the connect-fail text; a failed status shows the
                            // server's own message.
                            showMessage(v, v.activity, price == null ? v.activity.getString(R.string.connect_fail_toast) : price.status.message);
                            return;
                        }
                        // The full discount applies only when the server reports a positive
                        // discount count; otherwise it is reset to 0.
                        setDiscountAmount(v, price.discount.count > 0 ? parse(price.discount.amount.value) : 0);
                        setPostage(v, parse(price.postage.fee.value));
                        // Recomputes the total and reapplies any chosen coupon on top of the new
                        // figures.
                        showTotal(v);
                    }
                });
            }
        }.start();
    }

    public static BaseActivity getHostActivity(WeShopOrderSubmitView v) { return v.activity; }
    public static Dialog getProgressDialog(WeShopOrderSubmitView v) { return v.progressDialog; }
    public static OrderSubmitResult getOrderInfo(WeShopOrderSubmitView v) { return v.orderInfo; }
    public static BuyItem getBuyItem(WeShopOrderSubmitView v) { return v.orderInfo.item; }
    public static Handler getUiHandler(WeShopOrderSubmitView v) { return v.uiHandler; }
    /**
     * Errors are always shown on the host activity with no status attached.
     */
    public static void showMessage(WeShopOrderSubmitView v, Context context, String message) { ActionLauncher.showError(v.activity, message, null); }
    /**
     * The symbol is fixed to the yuan sign, not read from the server's result.
     */
    public static String getCurrencySymbol(WeShopOrderSubmitView v) { return "¥"; }

    public static double getTotalPrice(WeShopOrderSubmitView v) { return v.totalPrice; }
    public static void setTotalPrice(WeShopOrderSubmitView v, double total) { v.totalPrice = total; }
    /**
     * These two adjust totalPrice without redrawing the total's text.
     */
    public static void addToTotal(WeShopOrderSubmitView v, double amount) { v.totalPrice += amount; }
    public static void subtractFromTotal(WeShopOrderSubmitView v, double amount) { v.totalPrice -= amount; }
    public static double getPostage(WeShopOrderSubmitView v) { return v.postage; }
    public static void setPostage(WeShopOrderSubmitView v, double amount) {
        v.postage = amount;
        // Keeps the postage text in step with the field.
        text(v, R.id.order_postage).setText(v.activity.getString(R.string.order_postage, money(v, amount)));
    }
    public static double getDiscountAmount(WeShopOrderSubmitView v) { return v.fullDiscount; }
    public static void setDiscountAmount(WeShopOrderSubmitView v, double amount) {
        v.fullDiscount = amount;
        // The full discount's text is redrawn with every change.
        v.showFullDiscount(amount, getFullDiscountView(v));
    }
    // the receiver change's names: its freight is the postage, its coupon the full discount
    public static double getFreightPrice(WeShopOrderSubmitView v) { return getPostage(v); }
    public static void setFreightPrice(WeShopOrderSubmitView v, double amount) { setPostage(v, amount); }
    public static double getCouponPrice(WeShopOrderSubmitView v) { return getDiscountAmount(v); }
    public static void setCouponPrice(WeShopOrderSubmitView v, double amount) { setDiscountAmount(v, amount); }
    public static int getCouponId(WeShopOrderSubmitView v) { return v.couponId; }
    public static void setCouponId(WeShopOrderSubmitView v, int id) { v.couponId = id; }
    public static void setPriceResult(WeShopOrderSubmitView v, PriceResult result) { v.priceResult = result; }

    private static TextView text(WeShopOrderSubmitView v, int id) { return (TextView) v.findViewById(id); }
    public static TextView getTotalPriceText(WeShopOrderSubmitView v) { return text(v, R.id.order_total); }
    public static TextView getCouponText(WeShopOrderSubmitView v) { return text(v, R.id.order_coupon); }
    public static View getFullDiscountView(WeShopOrderSubmitView v) { return text(v, R.id.order_full_discount); }
    public static TextView getBuyCountText(WeShopOrderSubmitView v) { return text(v, R.id.order_buy_count); }
    /**
     * The comment field is found through text() and then cast to EditText.
     */
    public static EditText getCommentEdit(WeShopOrderSubmitView v) { return (EditText) text(v, R.id.order_comment); }
    public static View getReceiverLayout(WeShopOrderSubmitView v) { return v.findViewById(R.id.order_receiver); }
    public static TextView getReceiverNameText(WeShopOrderSubmitView v) { return text(v, R.id.order_receiver_name); }
    public static TextView getReceiverPhoneText(WeShopOrderSubmitView v) { return text(v, R.id.order_receiver_mobile); }
    public static TextView getReceiverAddressText(WeShopOrderSubmitView v) { return text(v, R.id.order_receiver_address); }
    public static View getNoReceiverText(WeShopOrderSubmitView v) { return v.findViewById(R.id.order_no_receiver); }

    public static Dialog getCountDialog(WeShopOrderSubmitView v) { return v.countDialog; }
    public static void setCountDialog(WeShopOrderSubmitView v, Dialog dialog) { v.countDialog = dialog; }
    public static int getPendingCount(WeShopOrderSubmitView v) { return v.pendingCount; }
    public static void setPendingCount(WeShopOrderSubmitView v, int count) { v.pendingCount = count; }
    public static boolean isCountChanged(WeShopOrderSubmitView v) { return v.countChanged; }
    public static void setCountChanged(WeShopOrderSubmitView v, boolean changed) { v.countChanged = changed; }
    /**
     * The confirmed count is the item's buyCount, which showTotal and recalculatePrice both use.
     */
    public static int getConfirmedCount(WeShopOrderSubmitView v) { return v.orderInfo.item.buyCount; }

    /** The receiver chosen: the one the confirm page gave or one picked or added since (0: none). */
    public static long getReceiverId(WeShopOrderSubmitView v) { return v.orderInfo.receiver == null ? 0 : v.orderInfo.receiver.id; }
    public static void setReceiver(WeShopOrderSubmitView v, ReceiverInfo receiver) {
        // Replacing the receiver also marks the order as having receivers.
        v.orderInfo.receiver = receiver;
        v.orderInfo.hasReceivers = true;
    }
    /** The area the shown postage was priced for (-1: none yet). */
    public static int getReceiverAreaId(WeShopOrderSubmitView v) { return v.receiverAreaId; }
    public static void setReceiverAreaId(WeShopOrderSubmitView v, int areaId) { v.receiverAreaId = areaId; }

    public static String getComment(WeShopOrderSubmitView v) { return v.comment; }
    public static void setComment(WeShopOrderSubmitView v, String text) { v.comment = text; }
    public static String getDeliverParam(WeShopOrderSubmitView v) { return v.deliverParam; }
    public static void setDeliverParam(WeShopOrderSubmitView v, String param) { v.deliverParam = param; }
    /**
     * Adds param to the end of the existing deliver string.
     */
    public static void appendDeliverParam(WeShopOrderSubmitView v, String param) { v.deliverParam += param; }
}
