package cn.zhui.client3213690.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.LinearLayout;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import java.util.ArrayList;

import unnamed.ActionEntry;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActionPageItem;
import unnamed.GridChoiceClickListener;
import unnamed.GridLoadTask;
import unnamed.GridRefreshTask;
import unnamed.GridTextAdapter;
import unnamed.ListResult;
import unnamed.LoadingDialog;
import unnamed.ResponseStatus;

/**
 * A grid (the action's request) under a strip of nav items: entry cells open their action,
 * page-item cells load the grid from their url, a nav item loads its own action; the end of the
 * grid loads the next page.
 */
public class CListGridView extends LinearLayout implements AbsListView.OnScrollListener {
    private final BaseActivity activity;
    private final GridView navView;
    private final GridView gridView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final LoadingDialog progressDialog;
    private final Runnable loadTask = new GridLoadTask(this);
    private final ArrayList<ActionEntry> entries = new ArrayList<ActionEntry>();
    private final ArrayList<ActionPageItem> pageItems = new ArrayList<ActionPageItem>();
    private final int itemSize;
    private ActionItem request;
    private ArrayList header = new ArrayList();
    private ListResult data;
    private int page;
    private int selectedIndex;
    private boolean loading;
    private boolean forceRefresh;
    private boolean needReload = true;

    public CListGridView(BaseActivity activity, ActionItem item) {
        super(activity);
        this.activity = activity;
        request = item;
        setOrientation(VERTICAL);
        navView = new GridView(activity);
        addView(navView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        gridView = new GridView(activity);
        gridView.setNumColumns(3);
        gridView.setOnScrollListener(this);
        addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        itemSize = getResources().getDisplayMetrics().widthPixels / 3;
        progressDialog = LoadingDialog.create(activity);
        reload(this);
    }

    /** The nav strip: one column per item, the selected one highlighted; a list without nav items keeps the strip. */
    public void initHeader(ArrayList header) {
        if (header.isEmpty() && navView.getAdapter() != null) {
            return;
        }
        this.header = header;
        navView.setNumColumns(Math.max(1, header.size()));
        navView.setAdapter(new GridTextAdapter(this, header));
        navView.setVisibility(header.isEmpty() ? GONE : VISIBLE);
    }

    /** A failed status: the load is over; its actions, reload unless no use, and cancel are offered. */
    public void showStatus(BaseActivity context, ResponseStatus status) {
        progressDialog.dismiss();
        loading = false;
        CharSequence[] items = ActionLauncher.statusChoices(context, status);
        new AlertDialog.Builder(context).setIcon(R.drawable.tip).setTitle(status.message)
                .setItems(items, new GridChoiceClickListener(this, status, context, items)).show();
    }

    /** At the end of the grid, the next page (appended to the cells) while pages remain. */
    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        if (visible < total && first + visible == total && !loading && data != null && page < data.pageCount) {
            loading = true;
            forceRefresh = false;
            page++;
            progressDialog.show();
            new Thread(loadTask).start();
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
    }

    /** Loads page 1 of the request in place of the cells. */
    public static void reload(CListGridView v) {
        v.loading = true;
        v.page = 1;
        v.forceRefresh = true;
        v.progressDialog.show();
        new Thread(v.loadTask).start();
    }

    /** The request becomes this nav item, which the strip highlights. */
    public static void setAction(CListGridView v, ActionItem item) {
        v.request = item;
        v.selectedIndex = v.header.indexOf(item);
        ((GridTextAdapter) v.navView.getAdapter()).notifyDataSetChanged();
    }

    public static void updateHeader(CListGridView v, ArrayList header) {
        v.initHeader(header);
    }

    /** A page has loaded (worker thread): its cells go in on the UI thread. */
    public static void onLoadSuccess(CListGridView v) {
        v.handler.post(new GridRefreshTask(v));
    }

    public static BaseActivity getActivity(CListGridView v) {
        return v.activity;
    }

    public static ActionItem getRequest(CListGridView v) {
        return v.request;
    }

    public static String getOptions(CListGridView v) {
        return "";
    }

    public static int getPage(CListGridView v) {
        return v.page;
    }

    public static void setPage(CListGridView v, int value) {
        v.page = value;
    }

    public static ListResult getData(CListGridView v) {
        return v.data;
    }

    public static void setData(CListGridView v, ListResult value) {
        v.data = value;
    }

    public static void setNeedReload(CListGridView v, boolean value) {
        v.needReload = value;
    }

    public static void setLoading(CListGridView v, boolean value) {
        v.loading = value;
    }

    public static Handler getHandler(CListGridView v) {
        return v.handler;
    }

    public static LoadingDialog getProgressDialog(CListGridView v) {
        return v.progressDialog;
    }

    public static Runnable getLoadTask(CListGridView v) {
        return v.loadTask;
    }

    public static boolean isForceRefresh(CListGridView v) {
        return v.forceRefresh;
    }

    public static void setForceRefresh(CListGridView v, boolean value) {
        v.forceRefresh = value;
    }

    public static ArrayList<ActionEntry> getEntries(CListGridView v) {
        return v.entries;
    }

    public static ArrayList<ActionPageItem> getPageItems(CListGridView v) {
        return v.pageItems;
    }

    public static GridView getGridView(CListGridView v) {
        return v.gridView;
    }

    public static int getItemSize(CListGridView v) {
        return v.itemSize;
    }

    public static int getSelectedIndex(CListGridView v) {
        return v.selectedIndex;
    }
}
