package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * Logging, alerts, image URLs and the reading of the app's own links (action:N, actiongroup:N,
 * actionitems:N).
 */
public final class Logger {
    private static final String TAG = "Zhui";

    private Logger() {
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void logError(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }

    public static AlertDialog showAlert(Activity activity, String title, String msg, int icon) {
        return new AlertDialog.Builder(activity).setIcon(icon).setTitle(title).setMessage(msg).setPositiveButton(R.string.ok, null).show();
    }

    /**
     * Reads a link: "action:N" is the config's action N, "actiongroup:N" the group with id N, web
     * addresses load in the web view. "actionitems:N" opens group N of the running config here,
     * and any other scheme goes to the app that handles it.
     */
    public static UrlAction handleUrl(Context context, String url) {
        UrlAction action = new UrlAction();
        String lower = url.toLowerCase();
        int colon = url.indexOf(':');
        String value = colon < 0 ? "" : url.substring(colon + 1).replace("/", "").trim();
        if (lower.startsWith("reload:")) {
            // reload:url=...&navid=... loads the content again, with the url or navigation id given
            action.reload = true;
            for (String pair : url.substring(7).replace("?", "").split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq).toLowerCase();
                String text = eq < 0 ? "" : Uri.decode(pair.substring(eq + 1));
                if (key.equals("url")) {
                    action.url = text;
                } else if (key.equals("navid")) {
                    action.navId = text;
                }
            }
        } else if (lower.startsWith("action:")) {
            action.type = ActionType.ACTION;
            action.value = value;
        } else if (lower.startsWith("actiongroup:")) {
            action.type = ActionType.ACTIONGROUP;
            action.value = value;
        } else if (lower.startsWith("actionitems:")) {
            AppConfig config = AppConfig.current;
            for (int i = 0; config != null && i < config.groups.size(); i++) {
                if (String.valueOf(((ActionGroup) config.groups.get(i)).id).equals(value)) {
                    ActionLauncher.openGroup(context, (ActionGroup) config.groups.get(i));
                }
            }
        } else if (lower.startsWith("http:") || lower.startsWith("https:") || lower.startsWith("file:") || lower.startsWith("about:") || lower.startsWith("javascript:")) {
            action.openInWebView = true;
        } else {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                logError(TAG, "no app for " + url, e);
            }
        }
        return action;
    }

    /** An address on the app's server for a path ("/..."); full addresses stay as they are. */
    private static String serverAddress(Context context, String path) {
        return path.startsWith("http") ? path : ServerConfig.getServerUrl(context, "") + (path.startsWith("/") ? "" : "/") + path;
    }

    /**
     * Loads a page of content: the request is url, or source when url is empty, with extra's
     * parameters, the page, the display options and the navigation id; noCache asks past the
     * cache.
     */
    public static ShareInfo loadContentInfo(Activity context, String source, String title, String url, String extra, int page, int noOptimize, String navId, String refresh, int width, ActionItem item, boolean noCache) throws Exception {
        String request = serverAddress(context, url.equals("") ? source : url);
        request = request + (request.indexOf('?') < 0 ? "?" : "&") + extra + "&CurrentPage=" + page + "&NoOptimize=" + noOptimize + "&NavID=" + Uri.encode(navId) + "&Refresh=" + Uri.encode(refresh) + "&Width=" + width + "&Title=" + Uri.encode(title) + ServerConfig.getCommonParams(context);
        return new ShareInfo(HttpClient.request(context, request, 0, !noCache, false));
    }

    /** Loads module moduleId's page; params are appended to the request as they are. */
    public static ModulePage loadModulePage(Context context, int moduleId, String params) throws Exception {
        return loadPage(context, "/module/ModulePage." + ServerConfig.extension, "ModuleID=" + moduleId + (params.equals("") || params.startsWith("&") ? "" : "&") + params);
    }

    /** Loads a module page again from its address and parameters. */
    public static ModulePage loadPage(Context context, String url, String params) throws Exception {
        String request = serverAddress(context, url);
        return new ModulePage(HttpClient.request(context, request + (request.indexOf('?') < 0 ? "?" : "&") + params + ServerConfig.getCommonParams(context), 0, false, false));
    }

    /**
     * Loads page `page` of a list: the request's url (set by a page item, its parameters in it), else
     * its sourceId with its actionParam; with a keyword, a page size (0: the server's) and more
     * parameters.
     */
    public static ListResult loadList(Context context, ActionItem request, String keyword, int page, int size, String params) throws Exception {
        String address = request.url.equals("") ? serverAddress(context, request.sourceId) + (request.sourceId.indexOf('?') < 0 ? "?" : "&") + request.actionParam : serverAddress(context, request.url);
        address = address + (address.indexOf('?') < 0 ? "?" : "&") + "Keyword=" + Uri.encode(keyword) + "&CurrentPage=" + page + "&PageSize=" + size + (params.equals("") ? "" : "&" + params);
        return new ListResult(HttpClient.request(context, address + ServerConfig.getCommonParams(context), 0, false, false));
    }

    /** An image's address at a width, its height following. */
    public static String imageUrlByWidth(Context context, String url, int width) {
        String address = getImageUrl(context, url, 0, 0);
        return address.equals("") ? address : address + (address.indexOf('?') < 0 ? "?" : "&") + "w=" + width;
    }

    /** An image's full address: relative ones are on the app's server; a size asks for a copy of it. */
    public static String getImageUrl(Context context, String url, int width, int height) {
        if (url == null || url.equals("")) {
            return "";
        }
        url = serverAddress(context, url);
        if (width > 0 && height > 0) {
            url = url + (url.indexOf('?') < 0 ? "?" : "&") + "w=" + width + "&h=" + height;
        }
        return url;
    }

    /** A map image of width x height around location ("latitude,longitude"), made by the app's server. */
    public static String getMapImageUrl(Context context, String location, int width, int height) {
        return serverAddress(context, "/img/map_" + width + "x" + height + ".png?loc=" + Uri.encode(location));
    }

    /**
     * Runs an action page's request: url with its params and the rows' values (data) a submit
     * sends; the page's ID is among the params, so id and action add nothing to it.
     */
    public static ActionResult executeAction(Activity context, String url, String id, String params, String data, ActionRequest action, boolean useCache) throws Exception {
        String request = serverAddress(context, url);
        request = request + (request.indexOf('?') < 0 ? "?" : "&") + params + (data.equals("") ? "" : "&" + data);
        return new ActionResult(HttpClient.request(context, request + ServerConfig.getCommonParams(context), 0, useCache, false));
    }

    /** Page `page` (size rows) of the user's coupons; params are the action's (ft=-2). */
    public static CouponListResult loadCouponList(Context context, String params, int page, int size) throws Exception {
        return loadList(context, "/weshop/coupon/wsusercouponlist.json?" + params, page, size);
    }

    /** Page `page` (size rows) of a coupon-form list from its address (the list's url). */
    public static CouponListResult loadList(Context context, String url, int page, int size) throws Exception {
        String address = serverAddress(context, url);
        address = address + (address.indexOf('?') < 0 ? "?" : "&") + "CurrentPage=" + page + "&PageSize=" + size;
        return new CouponListResult(HttpClient.request(context, address + ServerConfig.getCommonParams(context), 0, false, false));
    }

    /** Page `page` (size rows) of the dynamics of the user's friends. */
    public static DynamicResult fetchFriendDynamics(Context context, int page, int size) throws Exception {
        return new DynamicResult(HttpClient.request(context, serverAddress(context, "/weshop/friend/WsFriendDynamics.json") + "?CurrentPage=" + page + "&PageSize=" + size + ServerConfig.getCommonParams(context), 0, false, false));
    }

    /** The shop's account of the logged-in user. */
    public static UserInfoResult getUserInfo(Context context) throws Exception {
        return new UserInfoResult(HttpClient.request(context, serverAddress(context, "/weshop/user/WsUserInfo.json") + "?" + ServerConfig.getCommonParams(context), 0, false, false));
    }

    /** The price of count of itemKey (its SKU skuId) sent to receiverId (0: none yet): freight, full discount, postage. */
    public static PriceResult queryPrice(Context context, String itemKey, int count, long receiverId, long skuId) throws Exception {
        return new PriceResult(HttpClient.request(context, serverAddress(context, "/weshop/order/WsOrderPrice.json") + "?ItemKey=" + Uri.encode(itemKey) + "&BuyCount=" + count + "&ReceiverId=" + receiverId + "&SkuId=" + skuId + ServerConfig.getCommonParams(context), 0, false, false));
    }

    /** The user's receivers (delivery addresses). */
    public static ReceiverAddress queryReceivers(Context context) throws Exception {
        return new ReceiverAddress(HttpClient.request(context, serverAddress(context, "/weshop/order/WsReceiverList.json") + "?" + ServerConfig.getCommonParams(context), 0, false, false));
    }

    /** Page `page` (size rows) of the user's latest conversations. */
    public static LastListResponse loadLastMessages(Context context, int size, int page) throws Exception {
        return new LastListResponse(HttpClient.request(context, serverAddress(context, "/weshop/message/WsLastMessages.json") + "?CurrentPage=" + page + "&PageSize=" + size + ServerConfig.getCommonParams(context), 0, false, false));
    }

    /** Page `page` (size messages, newest first) of conversation id; reading it marks it read. */
    public static HistoryResponse loadMessages(Context context, int id, int size, int page) throws Exception {
        return new HistoryResponse(HttpClient.request(context, serverAddress(context, "/weshop/message/WsMessages.json") + "?ID=" + id + "&CurrentPage=" + page + "&PageSize=" + size + ServerConfig.getCommonParams(context), 0, false, false));
    }

    /** The app's version and, when there is one, the new one (token the session's login string). */
    public static VersionCheckResult requestVersionInfo(Context context, String token) throws Exception {
        return new VersionCheckResult(HttpClient.request(context, serverAddress(context, "/utility/VersionInfo.json") + "?Token=" + Uri.encode(token) + ServerConfig.getCommonParams(context), 0, false, false));
    }

    /** The user's cart: its shop groups (products, coupons, options), the currency and the totals. */
    public static ShopCartListResult loadShopCart(Context context) throws Exception {
        return new ShopCartListResult(HttpClient.request(context, serverAddress(context, "/weshop/order/WsShopCartList." + ServerConfig.extension) + "?" + ServerConfig.getCommonParams(context), 0, false, false));
    }

    /** Page `page` (size orders) of the user's orders in the state of param ("State=N", 0 all). */
    public static OrderInfo loadOrderList(Context context, String param, int size, int page) throws Exception {
        return new OrderInfo(HttpClient.request(context, serverAddress(context, "/weshop/order/WsOrderList." + ServerConfig.extension) + "?" + param + "&PageSize=" + size + "&CurrentPage=" + page + ServerConfig.getCommonParams(context), 0, false, false));
    }

    /** The detail of the order of param (its query string). */
    public static OrderDetailResult loadOrderDetail(Context context, String param) throws Exception {
        return new OrderDetailResult(HttpClient.request(context, serverAddress(context, "/weshop/order/WsOrderDetail." + ServerConfig.extension) + "?" + param + ServerConfig.getCommonParams(context), 0, false, false));
    }

    /** The logistics of the order of param (with "&Parcel=N": of that parcel). */
    public static LogisticInfo loadLogistic(Context context, String param) throws Exception {
        return new LogisticInfo(HttpClient.request(context, serverAddress(context, "/weshop/order/WsOrderLogistic." + ServerConfig.extension) + "?" + param + ServerConfig.getCommonParams(context), 0, false, false));
    }

    /** A review sent straight (not with the order's finish): msg and the uploaded pictures' ids ("a,b,") on the order of orderParams. */
    public static OrderResult submitEvaluation(Context context, long itemId, String msg, long skuId, long score, long replyId, String picIds, String orderParams) throws Exception {
        return new OrderResult(HttpClient.request(context, serverAddress(context, "/weshop/order/WsOrderComment." + ServerConfig.extension) + "?" + orderParams + "&msg=" + Uri.encode(msg) + "&PicIds=" + Uri.encode(picIds)
                + "&ItemID=" + itemId + "&SkuID=" + skuId + "&Score=" + score + "&ReplyID=" + replyId + ServerConfig.getCommonParams(context), 0, false, false));
    }

    /** A progress dialog with title and message, shown at once. */
    public static android.app.ProgressDialog showProgress(Context context, String title, String msg, boolean indeterminate) {
        return android.app.ProgressDialog.show(context, title, msg, indeterminate);
    }
}
