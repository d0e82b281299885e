package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.RelativeLayout;

import cn.zhui.client3213690.BaseActivity;
import cn.zhui.client3213690.HtmlModeActivity;
import cn.zhui.client3213690.MediaPlayerActivity;
import cn.zhui.client3213690.MyCouponActivity;
import cn.zhui.client3213690.PaylistActivity;
import cn.zhui.client3213690.WeShopArgueActivity;
import cn.zhui.client3213690.R;
import cn.zhui.client3213690.component.LayoutRelative;
import cn.zhui.client3213690.view.ActionView;
import cn.zhui.client3213690.view.CListFullView;
import cn.zhui.client3213690.view.CListGridImgTxtView;
import cn.zhui.client3213690.view.CListGMapView;
import cn.zhui.client3213690.view.CListGridView;
import cn.zhui.client3213690.view.CListMapView;
import cn.zhui.client3213690.view.CListView;
import cn.zhui.client3213690.view.CShakeView;
import cn.zhui.client3213690.view.CommodityDetailPageView;
import cn.zhui.client3213690.view.WeShopAroundDetailView;
import cn.zhui.client3213690.view.WeShopMessageLastListView;
import cn.zhui.client3213690.view.ContentShowView;
import cn.zhui.client3213690.view.InnerWebView;
import cn.zhui.client3213690.view.PersonDetailPageView;

import java.util.ArrayList;

/**
 * Opens actions: the action's type picks its screen. A group opens as the tabs of BaseActivity;
 * a type whose screen this build lacks says so.
 */
public final class ActionLauncher {
    private ActionLauncher() {
    }

    public static void launch(Context context, ActionItem item, InnerItem inner) {
        launch(context, item, 0, inner, null, null);
    }

    /**
     * Mode 0 opens the action's screen, 1 opens it for a result (60234), a negative mode embeds
     * its view into layout (a tab).
     */
    public static void launch(final Context context, final ActionItem item, final int mode, final InnerItem inner, final LayoutRelative layout, final RelativeLayout.LayoutParams params) {
        if (item.confirmRequired && mode >= 0) {
            new AlertDialog.Builder(context).setTitle(R.string.alert).setMessage(item.name).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    item.confirmRequired = false;
                    launch(context, item, mode, inner, layout, params);
                    item.confirmRequired = true;
                }
            }).setNegativeButton(R.string.cancel, null).show();
            return;
        }
        if (inner != null && inner.tabs && mode >= 0) {
            open(context, item, mode, inner);
            return;
        }
        switch (item.actionType) {
            case 10:
                // a web page (actionId 20, the page in sourceId), in the HTML-mode shell
                if (mode >= 0) {
                    context.startActivity(new Intent(context, HtmlModeActivity.class).putExtra("ActionItem", item));
                }
                return;
            case 1:
                // a module page: loaded first, then opened or embedded
                new ModuleOpenTask(context, item, "", mode, inner, layout, params).execute();
                return;
            case 2:
                // a content page (sourceId the content's address), in BaseActivity
                if (mode >= 0) {
                    open(context, item, mode, inner);
                } else {
                    layout.addView(new ContentShowView((BaseActivity) context, item), params);
                }
                return;
            case 3:
                // a person's detail (url the detail's address)
                if (mode >= 0) {
                    open(context, item, mode, inner);
                } else {
                    layout.addView(new PersonDetailPageView((BaseActivity) context, item), params);
                }
                return;
            case 4:
                // a web page inside the app (sourceId the page's address)
                if (mode >= 0) {
                    open(context, item, mode, inner);
                } else {
                    layout.addView(new InnerWebView((BaseActivity) context, item), params);
                }
                return;
            case 5:
                // an action page (sourceId its address, actionParam its parameters)
                if (mode >= 0) {
                    open(context, item, mode, inner);
                } else {
                    layout.addView(new ActionView((BaseActivity) context, item, inner), params);
                }
                return;
            case 6:
                // a media file (sourceId its address), played with the action's name as its title
                if (mode >= 0) {
                    context.startActivity(new Intent(context, MediaPlayerActivity.class).putExtra("ActionItem", item));
                }
                return;
            case 7:
                // a paged list (sourceId its address)
                if (mode >= 0) {
                    open(context, item, mode, inner);
                } else {
                    layout.addView(new CListView((BaseActivity) context, item), params);
                }
                return;
            case 8:
                // the coupon list (actionParam its parameters): loaded, then opened or embedded
                new CouponTask(context, item, mode, inner, layout, params).execute();
                return;
            case 9:
                // a full list of entries or page items
                if (mode >= 0) {
                    open(context, item, mode, inner);
                } else {
                    layout.addView(new CListFullView((BaseActivity) context, item), params);
                }
                return;
            case 11:
                // a grid with its nav strip
                if (mode >= 0) {
                    open(context, item, mode, inner);
                } else {
                    layout.addView(new CListGridView((BaseActivity) context, item), params);
                }
                return;
            case 12:
                // a grid of images and texts
                if (mode >= 0) {
                    open(context, item, mode, inner);
                } else {
                    layout.addView(new CListGridImgTxtView((BaseActivity) context, item), params);
                }
                return;
            case 13:
                // shake for an entry
                if (mode >= 0) {
                    open(context, item, mode, inner);
                } else {
                    layout.addView(new CShakeView((BaseActivity) context, item), params);
                }
                return;
            case 14:
                // a list's entries on the Baidu map (sourceId its address)
                if (mode >= 0) {
                    open(context, item, mode, inner);
                } else {
                    layout.addView(new CListMapView((BaseActivity) context, item), params);
                }
                return;
            case 15:
                // the Google map, which shows where the user is
                if (mode >= 0) {
                    context.startActivity(new Intent(context, CListGMapView.class).putExtra("ActionItem", item));
                }
                return;
            case 17:
                // a shop item's detail (actionParam the item): loaded, then opened or embedded
                new ItemDetailLoadTask(context, item, mode, inner, layout, params).execute();
                return;
            case 18:
                // a commodity page (url, navId and parameter its request)
                if (mode >= 0) {
                    open(context, item, mode, inner);
                } else {
                    layout.addView(new CommodityDetailPageView((BaseActivity) context, item), params);
                }
                return;
            case 19:
                // a nearby shop's detail (sourceId its address)
                if (mode >= 0) {
                    open(context, item, mode, inner);
                } else {
                    layout.addView(new WeShopAroundDetailView((BaseActivity) context, item), params);
                }
                return;
            case 20:
                // the friends' dynamics: loaded, then opened or embedded
                new FriendDynamicTask(context, item, mode, inner, layout, params).execute();
                return;
            case 21:
                // the shop user's info: loaded, then opened or embedded
                new UserInfoLoadTask(context, item, "", mode, inner, layout, params).execute();
                return;
            case 230:
                // buy now (actionParam the item, SKU and count): the order is confirmed, then opened
                new OrderSubmitTask(context, item, mode, inner, layout, params).execute();
                return;
            case 250:
                // the cart: loaded, then opened or embedded
                new CartTask(context, item, mode, inner, layout, params).execute();
                return;
            case 22:
                // my orders (actionParam ending in the state's digit): loaded, then opened or embedded
                new OrderListTask(context, item, mode, inner, layout, params).execute();
                return;
            case 23:
                // an order's detail (actionParam the order): loaded, then opened or embedded
                new OrderDetailTask(context, item, mode, inner, layout, params).execute();
                return;
            case 24:
                // an order's logistics (actionParam the order): loaded, then opened or embedded
                new LogisticTask(context, item, mode, inner, layout, params).execute();
                return;
            case 25:
                // a complaint on an order (actionParam the order)
                if (mode >= 0) {
                    ((Activity) context).startActivityForResult(new Intent(context, WeShopArgueActivity.class).putExtra("ActionItem", item), 60234);
                }
                return;
            case 26:
                // a review of an order (actionParam the order), in BaseActivity
                if (mode >= 0) {
                    Intent review = new Intent(context, BaseActivity.class).putExtra("ActionItem", item);
                    ((Activity) context).startActivityForResult(review, 60234);
                }
                return;
            case 27:
                // pay an existing order (actionParam "TID=..&toUID=..")
                new PayLaunchTask(context, item).execute();
                return;
            case 28:
                // a payment through the pay list (the item's host, extraParams and uiControl)
                if (mode >= 0) {
                    ((Activity) context).startActivityForResult(new Intent(context, PaylistActivity.class).putExtra("ActionItem", item), 60234);
                }
                return;
            case 29:
                // My coupons (actionParam "ft=-2": the filtered list)
                if (mode >= 0) {
                    context.startActivity(new Intent(context, MyCouponActivity.class).putExtra("ActionItem", item));
                }
                return;
            case 200009:
                // a user's home page (the personal center; actionParam "&hpUid=N" for another's): loaded, then opened or embedded
                new LoadHomePageTask(context, item, mode, inner, layout, params).execute();
                return;
            case 32:
                // the latest conversations
                if (mode >= 0) {
                    open(context, item, mode, inner);
                } else {
                    layout.addView(new WeShopMessageLastListView((BaseActivity) context), params);
                }
                return;
            case 210:
            case 211:
            case 200003:
            case 200007:
            case 31: // the SMS login (WeShopLoginView), in BaseActivity
                if (mode >= 0) {
                    open(context, item, mode, inner);
                }
                return;
            default:
                showError((Activity) context, context.getString(R.string.screen_unavailable), null);
        }
    }

    /** A group of several items opens as tabs, a single item alone. */
    public static void openGroup(Context context, ActionGroup group) {
        if (group.items.size() > 1) {
            launch(context, (ActionItem) group.items.get(0), new InnerItem(true, group, null));
        } else if (group.items.size() == 1) {
            launch(context, (ActionItem) group.items.get(0), null);
        }
    }

    private static void open(Context context, ActionItem item, int mode, InnerItem inner) {
        Intent intent = new Intent(context, BaseActivity.class);
        intent.putExtra("ActionItem", item);
        intent.putExtra("ZID", item.zid);
        intent.putExtra("ActionID", item.actionId);
        intent.putExtra("SourceID", item.sourceId);
        intent.putExtra("ActionParam", item.actionParam);
        intent.putExtra("InnerItem", inner);
        if (!item.keepHistory) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        }
        if (mode == 1) {
            ((Activity) context).startActivityForResult(intent, 60234);
        } else {
            context.startActivity(intent);
        }
    }

    /** A failed status's choices: its actions, a reload unless it says a retry is no use, and cancel. */
    public static CharSequence[] statusChoices(Context context, ResponseStatus status) {
        int count = status.actions.size();
        CharSequence[] items = new CharSequence[count + (status.noRetry ? 1 : 2)];
        for (int i = 0; i < count; i++) {
            items[i] = ((ActionItem) status.actions.get(i)).name;
        }
        if (!status.noRetry) {
            items[count] = context.getString(R.string.reload);
        }
        items[items.length - 1] = context.getString(R.string.cancel);
        return items;
    }

    /**
     * Shows a message; with a status whose actions are offered, those are the choices, each
     * opening its action.
     */
    public static void showError(final Activity activity, String msg, ResponseStatus status) {
        final ArrayList actions = status == null ? new ArrayList() : status.actions;
        if (actions.isEmpty()) {
            Logger.showAlert(activity, activity.getString(R.string.alert), msg, R.drawable.tip);
            return;
        }
        CharSequence[] names = new CharSequence[actions.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = ((ActionItem) actions.get(i)).name;
        }
        new AlertDialog.Builder(activity).setIcon(R.drawable.tip).setTitle(msg).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                launch(activity, (ActionItem) actions.get(which), null);
            }
        }).show();
    }
}
