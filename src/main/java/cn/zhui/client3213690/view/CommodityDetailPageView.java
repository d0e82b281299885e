/*
 * Holds the state of a commodity detail screen and looks up its inflated views by id. Construction
 * shows the loading dialog and runs LoadHtmlTask on a new thread. Results come back through setUI,
 * which posts PopulateDetailTask to the main-thread handler, or through showStatus on failure. The
 * activity's reload hook is replaced with DetailAssignCallback. The static getters and setters
 * expose the private fields and the views to code outside the class.
 */
package cn.zhui.client3213690.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ChoiceDialogListener;
import unnamed.DetailAssignCallback;
import unnamed.DetailPayload;
import unnamed.DetailRefreshCallback;
import unnamed.ImageItem;
import unnamed.InfoCallback;
import unnamed.LoadHtmlTask;
import unnamed.LoadingDialog;
import unnamed.PopulateDetailTask;
import unnamed.ResponseStatus;
import unnamed.ShareInfo;

/** A commodity page (the action's url, navId, parameter), loading when made and on the host's menu action. */
public class CommodityDetailPageView extends RelativeLayout {
    private final BaseActivity activity;
    private final ActionItem actionItem;
    /**
     * Set and read only through setLoading and isLoading; nothing in this class changes it.
     */
    private boolean loading;
    /**
     * Null until setLoadResult is called. showStatus reads its title, so it must be set first.
     */
    private ShareInfo loadResult;
    private final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * Created once per view and reused for every load.
     */
    private final LoadingDialog progressDialog;
    private final Runnable loadTask = new LoadHtmlTask(this);
    private final InfoCallback refreshCallback = new DetailRefreshCallback(this);
    /**
     * Each of these is null until set through the setters below.
     */
    private ActionItem mainAction, tagAction, extraAction, imageAction;
    /**
     * Null until set. The picture addresses and their image items are set separately, each through
     * its own setter.
     */
    private String[] pictureList;
    private ArrayList<ImageItem> imageItems;

    public CommodityDetailPageView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        actionItem = item;
        inflate(activity, R.layout.commodity_detail, this);
        progressDialog = LoadingDialog.create(activity);
        // Replaces whatever reload hook the activity held, so the activity's reload goes to this
        // page's callback.
        activity.reloadCallback = new DetailAssignCallback(this);
        // Called last, after the layout and the dialog exist, because it shows the dialog at once.
        loadWithActivity(this, activity);
    }

    public void setUI(BaseActivity activity, DetailPayload payload) {
        // Posting lets the loading thread call this, while the views are filled later on the main
        // thread.
        uiHandler.post(new PopulateDetailTask(this, payload, activity));
    }

    // a failed status: its message over its actions, Reload and Cancel
    public void showStatus(BaseActivity activity, ResponseStatus status) {
        // Unlike setUI, this works on dialogs directly instead of posting, so it has to run on the
        // main thread.
        progressDialog.dismiss();
        // A non-empty title means some content was loaded, so the page is refreshed before the
        // error dialog appears. With an empty title that step is skipped.
        if (!loadResult.title.equals("")) {
            refreshCallback.onInfoLoaded();
        }
        CharSequence[] items = ActionLauncher.statusChoices(activity, status);
        new AlertDialog.Builder(activity).setIcon(R.drawable.tip).setTitle(status.message).setItems(items, new ChoiceDialogListener(this, status, activity, items)).show();
    }

    public static void loadWithActivity(CommodityDetailPageView v, BaseActivity activity) {
        // Shown before the thread starts, so the dialog is up for the whole request.
        v.progressDialog.show();
        // Each call runs the same loadTask instance on a fresh thread.
        new Thread(v.loadTask).start();
    }

    /**
     * Each static accessor takes the view as its first argument, so outside code reaches the
     * private fields without instance methods.
     */
    public static BaseActivity getActivity(CommodityDetailPageView v) { return v.activity; }
    public static ActionItem getActionItem(CommodityDetailPageView v) { return v.actionItem; }
    public static boolean isLoading(CommodityDetailPageView v) { return v.loading; }
    public static void setLoading(CommodityDetailPageView v, boolean value) { v.loading = value; }
    public static ShareInfo getLoadResult(CommodityDetailPageView v) { return v.loadResult; }
    public static void setLoadResult(CommodityDetailPageView v, ShareInfo result) { v.loadResult = result; }
    public static Handler getUiHandler(CommodityDetailPageView v) { return v.uiHandler; }
    public static LoadingDialog getProgressDialog(CommodityDetailPageView v) { return v.progressDialog; }
    public static Runnable getLoadTask(CommodityDetailPageView v) { return v.loadTask; }

    public static ActionItem getMainAction(CommodityDetailPageView v) { return v.mainAction; }
    public static void setMainAction(CommodityDetailPageView v, ActionItem a) { v.mainAction = a; }
    public static ActionItem getTagAction(CommodityDetailPageView v) { return v.tagAction; }
    public static void setTagAction(CommodityDetailPageView v, ActionItem a) { v.tagAction = a; }
    public static ActionItem getExtraAction(CommodityDetailPageView v) { return v.extraAction; }
    public static void setExtraAction(CommodityDetailPageView v, ActionItem a) { v.extraAction = a; }
    public static ActionItem getImageAction(CommodityDetailPageView v) { return v.imageAction; }
    public static void setImageAction(CommodityDetailPageView v, ActionItem a) { v.imageAction = a; }
    public static String[] getPictureList(CommodityDetailPageView v) { return v.pictureList; }
    public static void setPictureList(CommodityDetailPageView v, String[] list) { v.pictureList = list; }
    public static ArrayList<ImageItem> getImageItems(CommodityDetailPageView v) { return v.imageItems; }
    public static void setImageItems(CommodityDetailPageView v, ArrayList<ImageItem> items) { v.imageItems = items; }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View v, int id) { return (T) v.findViewById(id); }
    /**
     * Each getter searches the view tree on every call; none of the views are cached.
     */
    public static ImageView getMainImage(CommodityDetailPageView v) { return find(v, R.id.commodity_image); }
    public static TextView getTitleView(CommodityDetailPageView v) { return find(v, R.id.commodity_title); }
    public static TextView getSummaryView(CommodityDetailPageView v) { return find(v, R.id.commodity_summary); }
    public static TextView getDetailView(CommodityDetailPageView v) { return find(v, R.id.commodity_detail); }
    public static TextView getOriginalPriceView(CommodityDetailPageView v) { return find(v, R.id.commodity_original_price); }
    public static TextView getNoteView(CommodityDetailPageView v) { return find(v, R.id.commodity_note); }
    public static TextView getTipView(CommodityDetailPageView v) { return find(v, R.id.commodity_tip); }
    public static TextView getRemarkView(CommodityDetailPageView v) { return find(v, R.id.commodity_remark); }
    public static View getMainActionButton(CommodityDetailPageView v) { return find(v, R.id.commodity_main_button); }
    public static TextView getMainActionLabel(CommodityDetailPageView v) { return find(v, R.id.commodity_main_label); }
    public static View getExtraButton(CommodityDetailPageView v) { return find(v, R.id.commodity_extra_button); }
    public static TextView getExtraButtonLabel(CommodityDetailPageView v) { return find(v, R.id.commodity_extra_label); }
    public static View getTagLayout(CommodityDetailPageView v) { return find(v, R.id.commodity_tag); }
    public static TextView getTagTitleView(CommodityDetailPageView v) { return find(v, R.id.commodity_tag_title); }
    public static TextView getTagSubtitleView(CommodityDetailPageView v) { return find(v, R.id.commodity_tag_subtitle); }
    public static TextView getTagInfoView(CommodityDetailPageView v) { return find(v, R.id.commodity_tag_info); }
    public static View getImageSection(CommodityDetailPageView v) { return find(v, R.id.commodity_section); }
    public static View getSectionClickArea(CommodityDetailPageView v) { return find(v, R.id.commodity_section_click); }
    public static ImageView getSectionImage(CommodityDetailPageView v) { return find(v, R.id.commodity_section_image); }
    public static TextView getSectionText(CommodityDetailPageView v) { return find(v, R.id.commodity_section_text); }
    public static ImageView getSectionIcon(CommodityDetailPageView v) { return find(v, R.id.commodity_section_icon); }
    public static View getImageListLayout(CommodityDetailPageView v) { return find(v, R.id.commodity_images); }
    public static AbsListView getImageListView(CommodityDetailPageView v) { return find(v, R.id.commodity_image_list); }
    public static ImageView getShareButton(CommodityDetailPageView v) { return find(v, R.id.commodity_share); }
}
