/*
 * Shows a paged list of orders. The constructor inflates the layout, adds a hidden progress
 * footer, and attaches the adapter and the scroll and click handlers. setData stores the activity
 * and the action parameter, adds a button for each state tab and shows the first page. Later pages
 * come from loadRunnable, which runs on another thread and hands its result to WeShopOrderHelper
 * on the main thread. MyOrderScrollListener gets the scroll events and works with the page,
 * loading flag and lastFirstIndex through the static accessors. Every button carries its
 * ActionItem as its tag, and a tap launches that item.
 */
package cn.zhui.client3213690.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.R;

import java.util.ArrayList;
import java.util.List;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.HomeButtonClickListener;
import unnamed.Logger;
import unnamed.MyOrderScrollListener;
import unnamed.OrderInfo;
import unnamed.OrderRefreshResultListener;
import unnamed.WeShopOrderHelper;

/** My orders (action 22): the state tabs, 20 orders a page with their actions, the empty state's hint, Home; a changed order (60235) reloads it. */
public class WeShopMyOrderView extends LinearLayout implements AbsListView.OnScrollListener, AdapterView.OnItemClickListener, View.OnClickListener {
    private BaseActivity activity;
    private String actionParam;
    /**
     * orders gathers every loaded page; shown is what the adapter displays, and showOrder rebuilds
     * it from orders each time.
     */
    private final ArrayList<OrderInfo.Order> orders = new ArrayList<OrderInfo.Order>();
    private final ArrayList<OrderInfo.Order> shown = new ArrayList<OrderInfo.Order>();
    private final WeShopOrderHelper helper = new WeShopOrderHelper(this);
    private final MyOrderScrollListener scrollListener = new MyOrderScrollListener(this);
    private final ListView listView;
    private final TextView hintView;
    private final View footerView;
    /**
     * pageCount is 0 until a page loads; lastFirstIndex stores a first visible position for the
     * scroll listener.
     */
    private int page = 1, pageCount, lastFirstIndex;
    /**
     * nextPage sets it to true, and showOrder sets it back to false.
     */
    private boolean loading;

    private final BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return shown.size();
        }

        @Override
        public Object getItem(int position) {
            return shown.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is not reused, so each row's action buttons go into a new container and
            // are never added twice.
            View row = inflate(getContext(), R.layout.order_row, null);
            OrderInfo.Order order = shown.get(position);
            ((TextView) row.findViewById(R.id.order_row_name)).setText(order.name);
            ((TextView) row.findViewById(R.id.order_row_state)).setText(order.stateName + "  " + order.total);
            for (ActionItem action : order.actions) {
                ((ViewGroup) row.findViewById(R.id.order_row_actions)).addView(button(action));
            }
            return row;
        }
    };

    /** On a thread: page `page` of the orders, shown on the main thread. */
    private final Runnable loadRunnable = new Runnable() {
        @Override
        public void run() {
            OrderInfo info = null;
            try {
                // Reads page when it runs, so nextPage must come before the runnable is started;
                // each page holds 20 orders.
                info = Logger.loadOrderList(activity, actionParam, 20, page);
            } catch (Exception e) {
                // On failure info stays null, and showOrder then shows the connection-failure
                // text.
                Logger.logError("WeShopMyOrderView", "load", e);
            }
            final OrderInfo loaded = info;
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    helper.showOrder(loaded);
                }
            });
        }
    };

    public WeShopMyOrderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.my_order, this);
        listView = (ListView) findViewById(R.id.my_order_list);
        hintView = (TextView) findViewById(R.id.my_order_hint);
        footerView = new ProgressBar(context);
        // Added before setAdapter, which older Android versions require for footers; the false
        // makes the footer unselectable.
        listView.addFooterView(footerView, null, false);
        // Hidden from the start; showOrder hides it again after every load.
        footerView.setVisibility(GONE);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        listView.setOnItemClickListener(this);
        findViewById(R.id.my_order_home).setOnClickListener(new HomeButtonClickListener(this));
    }

    /** Shows the first page (loaded by OrderListTask), the tabs of the other states and hint for an empty one. */
    public void setData(BaseActivity activity, OrderInfo info, String hint, String actionParam) {
        this.activity = activity;
        this.actionParam = actionParam;
        hintView.setText(hint);
        // Each call to setData adds another listener, so it should be called once per view.
        activity.resultListeners.add(new OrderRefreshResultListener(this));
        for (ActionItem tab : info.tabs) {
            Button button = button(tab);
            // The tab whose actionParam matches the list being shown is disabled, so that state
            // cannot be opened again from its own tab.
            button.setEnabled(!tab.actionParam.equals(actionParam));
            ((ViewGroup) findViewById(R.id.my_order_tabs)).addView(button);
        }
        showOrder(info);
    }

    /** A loaded page joins the orders (the hint shows if there are none); a failure shows its message. */
    public void showOrder(OrderInfo info) {
        // Reset before the failure check, so a failed load still allows another one.
        loading = false;
        footerView.setVisibility(GONE);
        if (info == null || !info.status.success) {
            // A null info gives the connect_fail text and a null status; otherwise the server's
            // message and status are passed on.
            ActionLauncher.showError(activity, info == null ? activity.getString(R.string.connect_fail_toast) : info.status.message, info == null ? null : info.status);
            return;
        }
        pageCount = info.pageCount;
        // Pages are appended: after two pages of 20, 40 orders are shown.
        orders.addAll(info.orders);
        shown.clear();
        shown.addAll(orders);
        adapter.notifyDataSetChanged();
        // With no orders, the list is hidden and the hint is shown instead.
        listView.setVisibility(orders.isEmpty() ? GONE : VISIBLE);
        hintView.setVisibility(orders.isEmpty() ? VISIBLE : GONE);
    }

    private Button button(ActionItem item) {
        Button button = new Button(getContext());
        button.setText(item.name);
        button.setTag(item);
        // Buttons inside list rows must not take focus; if they did, the ListView's item clicks
        // would stop working.
        button.setFocusable(false);
        button.setOnClickListener(this);
        return button;
    }

    /** A tab or an order's action button: its action. */
    @Override
    public void onClick(View v) {
        ActionLauncher.launch(activity, (ActionItem) v.getTag(), null);
    }

    /** An order tapped: its detail. */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rejects any position past the orders, such as the footer's: with 20 orders, the footer
        // is at 20.
        if (position < shown.size()) {
            ActionLauncher.launch(activity, shown.get(position).detail, null);
        }
    }

    @Override
    public void onScroll(AbsListView view, int first, int visible, int total) {
        scrollListener.onScroll(first, visible, total);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int state) {
    }

    public static BaseActivity getHostActivity(WeShopMyOrderView v) {
        return v.activity;
    }

    public static List<OrderInfo.Order> getOrderList(WeShopMyOrderView v) {
        return v.orders;
    }

    public static int getPageIndex(WeShopMyOrderView v) {
        return v.page;
    }

    public static void setPageIndex(WeShopMyOrderView v, int page) {
        v.page = page;
    }

    public static int getPageCount(WeShopMyOrderView v) {
        return v.pageCount;
    }

    public static int getLastFirstIndex(WeShopMyOrderView v) {
        return v.lastFirstIndex;
    }

    public static void setLastFirstIndex(WeShopMyOrderView v, int first) {
        v.lastFirstIndex = first;
    }

    public static boolean isLoading(WeShopMyOrderView v) {
        return v.loading;
    }

    /** The next page is the one to load, and a load is running. */
    public static void nextPage(WeShopMyOrderView v) {
        // Sets loading at the same moment as the page moves on, so scrolling cannot start a second
        // load of the same page.
        v.page++;
        v.loading = true;
    }

    public static View getFooterView(WeShopMyOrderView v) {
        return v.footerView;
    }

    public static Runnable getLoadRunnable(WeShopMyOrderView v) {
        return v.loadRunnable;
    }
}
