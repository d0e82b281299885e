/*
 * Builds an order review form and keeps its state. The constructor inflates the layout, gives the
 * text, picture and submit views to listener objects, and loads the order's detail on a background
 * thread, then calls the loader on the main thread. The listener classes share the form's state
 * through the static accessors: the selected pictures, their groups, the grid adapter and the list
 * that receives the order. canSubmit must pass before a submit; it checks the adapter's pictures
 * and the length of the text.
 */
package cn.zhui.client3213690.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.AlbumImage;
import unnamed.EvaluationActivityResultListener;
import unnamed.EvaluationDialogCancelListener;
import unnamed.EvaluationLoader;
import unnamed.EvaluationPicAdapter;
import unnamed.EvaluationSubmitClickListener;
import unnamed.EvaluationSubmitListener;
import unnamed.EvaluationTextWatcher;
import unnamed.InfoCallback;
import unnamed.Logger;
import unnamed.OrderDetailResult;
import unnamed.PicGroup;

/** A review of an order (action 26): text (140 characters), pictures from the photo picker uploaded as they come, sent with the order's finish or straight (directSubmit). */
public class WeShopEvaluationView extends RelativeLayout {
    private final BaseActivity activity;
    private final ActionItem actionItem;
    /**
     * Bound to the main looper, so a Runnable posted from the loading thread runs where views may
     * be touched.
     */
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Gets onInfoLoaded once the order detail has been stored in orderInfo.
     */
    private final InfoCallback loader = new EvaluationLoader(this);
    private final ArrayList<PicGroup> picGroups = new ArrayList<PicGroup>();
    /**
     * Empty until bindOrderInfo gets a successful status, which adds the order to it.
     */
    private final ArrayList<Serializable> coverList = new ArrayList<Serializable>();
    /**
     * Not final, because setSelectedPics replaces the whole list.
     */
    private ArrayList<AlbumImage> selectedPics = new ArrayList<AlbumImage>();
    /**
     * Null until setPicAdapter is called, and setSelectedPics sets it back to null; while it is
     * null, canSubmit checks only the text.
     */
    private EvaluationPicAdapter picAdapter;
    /**
     * Written by the loading thread, so getOrderInfo returns null until that load has finished.
     */
    private OrderDetailResult orderInfo;

    public WeShopEvaluationView(BaseActivity activity, final ActionItem item) {
        super(activity);
        this.activity = activity;
        actionItem = item;
        inflate(activity, R.layout.evaluation, this);
        getEditText(this).addTextChangedListener(new EvaluationTextWatcher(this));
        // Runs after the watcher is attached, so the watcher is called once with the empty text
        // when the form opens.
        getEditText(this).setText("");
        findViewById(R.id.evaluation_pics).setOnClickListener(new EvaluationSubmitListener(this));
        findViewById(R.id.evaluation_submit).setOnClickListener(new EvaluationSubmitClickListener(this, item));
        // Activity results reach this view through the activity's list of result listeners.
        activity.resultListeners.add(new EvaluationActivityResultListener(this));
        // the order reviewed: its name heads the review and it is the pictures' cover
        new Thread() {
            @Override
            public void run() {
                try {
                    // The network load runs off the main thread; item.actionParam names the order
                    // to load.
                    orderInfo = Logger.loadOrderDetail(activity, item.actionParam);
                    // The loader touches views, so the call is posted back to the main thread.
                    uiHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            loader.onInfoLoaded();
                        }
                    });
                } catch (Exception e) {
                    // A failure is only logged: orderInfo stays null, the loader is never called,
                    // and the form shows no order name.
                    Logger.logError("WeShopEvaluationView", "order", e);
                }
            }
        }.start();
    }

    public static OrderDetailResult getOrderInfo(WeShopEvaluationView v) {
        return v.orderInfo;
    }

    public static void bindOrderInfo(WeShopEvaluationView v, OrderDetailResult info) {
        // On a failed status the server's message is shown, and coverList gets nothing.
        if (info.status.success) {
            ((TextView) v.findViewById(R.id.evaluation_order)).setText(info.order.name);
            v.coverList.add(info.order);
        } else {
            showMessage(v, v.activity, info.status.message);
        }
    }

    /** Every picture of the grid uploaded and the text within 140 characters. */
    public static boolean canSubmit(WeShopEvaluationView v) {
        // The adapter's last position is left out of the check; with 4 entries, positions 0 to 2
        // must each be at 100. With a null adapter, the loop does not run.
        for (int i = 0; v.picAdapter != null && i < v.picAdapter.getCount() - 1; i++) {
            if (v.picAdapter.getPic(i).uploadProgress != 100) {
                return false;
            }
        }
        // Exactly 140 characters passes, and 141 fails.
        return getEditText(v).length() <= 140;
    }

    public static void showMessage(WeShopEvaluationView v, Context context, String message) {
        // The dialog's only button is given an EvaluationDialogCancelListener for this view.
        new AlertDialog.Builder(context).setTitle(R.string.alert).setMessage(message).setPositiveButton(R.string.ok, new EvaluationDialogCancelListener(v)).show();
    }

    public static BaseActivity getActivity(WeShopEvaluationView v) {
        return v.activity;
    }

    public static EditText getEditText(WeShopEvaluationView v) {
        return (EditText) v.findViewById(R.id.evaluation_text);
    }

    public static TextView getCountView(WeShopEvaluationView v) {
        return (TextView) v.findViewById(R.id.evaluation_count);
    }

    public static InputMethodManager getInputManager(WeShopEvaluationView v) {
        return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public static List<PicGroup> getPicGroups(WeShopEvaluationView v) {
        return v.picGroups;
    }

    /** The order's query string: what the review is sent with. */
    public static String getOrderParams(WeShopEvaluationView v) {
        return v.actionItem.actionParam;
    }

    public static Handler getUiHandler(WeShopEvaluationView v) {
        return v.uiHandler;
    }

    public static List<Serializable> getCoverList(WeShopEvaluationView v) {
        return v.coverList;
    }

    public static ArrayList<AlbumImage> getSelectedPics(WeShopEvaluationView v) {
        return v.selectedPics;
    }

    /** A new choice of pictures: those uploaded before no longer count. */
    @SuppressWarnings("unchecked")
    public static void setSelectedPics(WeShopEvaluationView v, ArrayList pics) {
        // The caller's list itself is kept, so later changes the caller makes to it show here too.
        v.selectedPics = pics;
        v.picGroups.clear();
        // With the adapter gone, canSubmit skips the picture check until setPicAdapter gives it a
        // new adapter.
        v.picAdapter = null;
    }

    public static View getSinglePicView(WeShopEvaluationView v) {
        return v.findViewById(R.id.evaluation_single_pic);
    }

    public static GridView getPicGrid(WeShopEvaluationView v) {
        return (GridView) v.findViewById(R.id.evaluation_pic_grid);
    }

    public static EvaluationPicAdapter getPicAdapter(WeShopEvaluationView v) {
        return v.picAdapter;
    }

    public static void setPicAdapter(WeShopEvaluationView v, EvaluationPicAdapter adapter) {
        v.picAdapter = adapter;
    }

    /** What lies below the pictures: the submit button. */
    public static View getContentLayout(WeShopEvaluationView v) {
        return v.findViewById(R.id.evaluation_submit);
    }
}
