// Stand-in for the app's own server, which can't be had here: listens on 127.0.0.1, keeps its state in memory, seeded from stubs/server/data.json.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;
import org.json.JSONArray;
import org.json.JSONObject;

public class StandInServer {
  static final Pattern IMAGE = Pattern.compile("/img/(.+)_(\\d{1,6})x(\\d{1,6})\\.png");
  static final List<String> URL_KEYS = Arrays.asList("iconUrl", "url", "image", "homeUrl", "webUrl", "downloadUrl");

  public int port;
  public JSONObject data;
  public final Map<String, JSONObject> users = Collections.synchronizedMap(new LinkedHashMap<>());
  public volatile String errorMessage = null;
  public final List<String> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
  HttpServer server;
  ExecutorService executor;
  final SecureRandom random = new SecureRandom();

  public StandInServer(int port) {
    this.port = port;
    File file = new File("stubs/server/data.json");
    if (!file.isFile() && System.getProperty("stub.data") != null) file = new File(System.getProperty("stub.data"));
    try {
      data = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    } catch (IOException e) {
      throw new UncheckedIOException("cannot read seed " + file.getAbsolutePath(), e);
    } catch (Exception e) {
      throw new IllegalStateException("bad seed " + file.getAbsolutePath(), e);
    }
  }

  /** Binds 127.0.0.1:port (the JDK binds its server socket with SO_REUSEADDR on Linux). */
  public void start() {
    try {
      server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
    executor = Executors.newFixedThreadPool(4);
    server.setExecutor(executor);
    server.createContext("/", this::handle);
    server.start();
    port = server.getAddress().getPort();
  }

  public void stop() {
    if (server != null) server.stop(0);
    if (executor != null) executor.shutdownNow();
  }

  public String baseUrl() {
    return "http://127.0.0.1:" + port;
  }

  public static void main(String[] args) {
    StandInServer s = new StandInServer(args.length > 0 ? Integer.parseInt(args[0]) : 18321);
    s.start();
    System.out.println("StandInServer listening on " + s.baseUrl());
  }

  void handle(HttpExchange ex) {
    try {
      String path = ex.getRequestURI().getPath();
      String query = ex.getRequestURI().getRawQuery();
      requests.add(path + "?" + (query == null ? "" : query));
      Map<String, String> params = parseQuery(query);
      if (path.startsWith("/img/")) {
        Matcher m = IMAGE.matcher(path);
        if (m.matches()) send(ex, 200, "image/png", png(m.group(1), Integer.parseInt(m.group(2)), Integer.parseInt(m.group(3))));
        else sendJson(ex, 404, reply(false, "Unknown request " + path));
        return;
      }
      if (path.startsWith("/media/")) {
        send(ex, 200, "audio/wav", wav(1000));
        return;
      }
      if (path.startsWith("/pages/") || path.startsWith("/files/") || path.startsWith("/image/Viewer")) {
        page(ex, path);
        return;
      }
      String error = errorMessage;
      if (error != null) {
        sendJson(ex, 200, reply(false, error));
        return;
      }
      int slash = path.lastIndexOf('/'), dot = path.lastIndexOf('.');
      String name = dot > slash ? path.substring(0, dot) : path;
      switch (name) {
        case "/passport/UserLogin": sendJson(ex, 200, login(params.getOrDefault("u", ""), params.getOrDefault("p", ""))); break;
        case "/passport/UserPswEdit": sendJson(ex, 200, passwordEdit(params.getOrDefault("LoginStr", ""), params.getOrDefault("OldPassWord", ""), params.getOrDefault("NewPassWord", ""))); break;
        case "/passport/UserNameEdit": sendJson(ex, 200, usernameEdit(params.getOrDefault("LoginStr", ""), params.getOrDefault("NewUserName", ""), params.getOrDefault("PassWord", ""))); break;
        case "/weshop/login/WsUserLoginSendPhoneCode": sendJson(ex, 200, sendPhoneCode(params.getOrDefault("phone", ""))); break;
        case "/weshop/login/WsUserLoginByPhone": sendJson(ex, 200, loginByPhone(params.getOrDefault("phone", ""), params.getOrDefault("code", ""))); break;
        case "/passport/UserRegAuto": sendJson(ex, 200, register(params.get("DevName"))); break;
        case "/utility/AppConfig": sendJson(ex, 200, appConfig(params.getOrDefault("LoginStr", ""))); break;
        case "/home": send(ex, 200, "text/html; charset=utf-8", homePage().getBytes(StandardCharsets.UTF_8)); break;
        case "/utility/CheckNew": sendJson(ex, 200, checkNew(parseLong(params.get("LastID")))); break;
        case "/utility/Notify": sendJson(ex, 200, notice(parseLong(params.get("LastID")))); break;
        case "/weshop/user/WsHomePage": sendJson(ex, 200, homePageOf(params)); break;
        case "/utility/VersionInfo": sendJson(ex, 200, versionInfo(params.getOrDefault("SoftVer", ""))); break;
        case "/weshop/message/WsLastMessages": sendJson(ex, 200, lastMessages(params)); break;
        case "/weshop/message/WsMessages": sendJson(ex, 200, messages(params)); break;
        case "/utility/Update": sendJson(ex, 200, update(params.getOrDefault("SoftVer", ""))); break;
        case "/weshop/login/WsUserLogout": sendJson(ex, 200, logout(params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/order/WsShopCartListSimple": sendJson(ex, 200, cartCount(params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/order/WsShopCartList": sendJson(ex, 200, cartList(params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/item/WsItemDetails": sendJson(ex, 200, itemDetails(parseLong(params.get("ItemID")))); break;
        case "/weshop/item/WsItemComments": sendJson(ex, 200, itemComments(parseLong(params.get("ItemID")), params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/item/WsCommentDelete": sendJson(ex, 200, deleteComment(parseLong(params.get("CommentID")), params.getOrDefault("LoginStr", ""))); break;
        case "/content/Article": article(ex, params); break;
        case "/content/Person": sendJson(ex, 200, person(parseLong(params.get("ID")))); break;
        case "/action/ActionPage": sendJson(ex, 200, actionPage(params)); break;
        case "/image/ImageAction": sendJson(ex, 200, imageAction(params.getOrDefault("SourceID", ""))); break;
        case "/list/EntryList": sendJson(ex, 200, entryList(params)); break;
        case "/list/Favorites": sendJson(ex, 200, favorites(params)); break;
        case "/list/FavoriteRemove": sendJson(ex, 200, removeFavorite(params.getOrDefault("LoginStr", ""), params.getOrDefault("ID", ""))); break;
        case "/list/Shake": sendJson(ex, 200, shake()); break;
        case "/weshop/coupon/wsusercouponlist": sendJson(ex, 200, couponList(params)); break;
        case "/weshop/coupon/WsDrawCoupon": sendJson(ex, 200, drawCoupon(params.getOrDefault("key", ""), params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/coupon/WsAcceptCoupon": sendJson(ex, 200, answerTransfer(parseLong(params.get("logId")), true, params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/coupon/WsRejectCoupon": sendJson(ex, 200, answerTransfer(parseLong(params.get("logId")), false, params.getOrDefault("LoginStr", ""))); break;
        case "/module/ModulePage": sendJson(ex, 200, modulePage(parseLong(params.get("ModuleID")))); break;
        case "/content/Commodity": sendJson(ex, 200, commodity(parseLong(params.get("ID")))); break;
        case "/weshop/around/ShopDetail": sendJson(ex, 200, shopDetail(parseLong(params.get("ID")))); break;
        case "/weshop/friend/WsFriendDynamics": sendJson(ex, 200, friendDynamics(params)); break;
        case "/weshop/user/WsUserInfo": sendJson(ex, 200, userInfo(params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/order/WsOrderConfirm": sendJson(ex, 200, orderConfirm(params, params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/order/WsOrderPrice": sendJson(ex, 200, orderPrice(params, params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/order/WsReceiverList": sendJson(ex, 200, receiverList(params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/order/WsReceiverAdd": sendJson(ex, 200, addReceiver(params, params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/order/WsOrderSubmit": sendJson(ex, 200, orderSubmit(params, params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/order/WsOrderList": sendJson(ex, 200, orderList(params, params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/order/WsOrderDetail": sendJson(ex, 200, orderDetail(params, params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/order/WsOrderLogistic": sendJson(ex, 200, orderLogistic(params, params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/order/WsOrderArgue": sendJson(ex, 200, orderArgue(params, params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/order/WsPicUpload": sendJson(ex, 200, picUpload(params, ex.getRequestBody().readAllBytes(), params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/order/WsOrderFinish": sendJson(ex, 200, orderReview(params, params.getOrDefault("LoginStr", ""), true)); break;
        case "/weshop/order/WsOrderComment": sendJson(ex, 200, orderReview(params, params.getOrDefault("LoginStr", ""), false)); break;
        case "/pay/PayGet": sendJson(ex, 200, payGet(params, params.getOrDefault("LoginStr", ""))); break;
        case "/weshop/order/WsOrderPayCheck": sendJson(ex, 200, orderPayCheck(params, params.getOrDefault("LoginStr", ""))); break;
        default: sendJson(ex, 404, reply(false, "Unknown request " + path));
      }
    } catch (Exception e) {
      try {
        sendJson(ex, 500, reply(false, "Stand-in server error: " + e));
      } catch (Exception ignored) {
      }
    } finally {
      ex.close();
    }
  }

  /** Splits on '&' (and a stray '?', as in "?&"), then on the first '='; empty pieces are skipped. */
  public static Map<String, String> parseQuery(String query) {
    Map<String, String> params = new HashMap<>();
    if (query == null) return params;
    for (String piece : query.split("[&?]")) {
      if (piece.isEmpty()) continue;
      int eq = piece.indexOf('=');
      params.put(decode(eq < 0 ? piece : piece.substring(0, eq)), eq < 0 ? "" : decode(piece.substring(eq + 1)));
    }
    return params;
  }

  static String decode(String s) {
    try {
      return URLDecoder.decode(s, StandardCharsets.UTF_8);
    } catch (IllegalArgumentException e) {
      return s;
    }
  }

  public static JSONObject reply(boolean success, String message) throws Exception {
    JSONObject status = new JSONObject();
    status.put("success", success);
    status.put("message", message);
    status.put("noRetry", false);
    status.put("actions", new JSONArray());
    JSONObject reply = new JSONObject();
    reply.put("StatusInfo", status);
    return reply;
  }

  public synchronized JSONObject register(String devName) throws Exception {
    JSONObject user = new JSONObject();
    user.put("username", "u" + (users.size() + 1001));
    user.put("password", String.valueOf(100000 + random.nextInt(900000)));
    user.put("loginString", UUID.randomUUID().toString().replace("-", ""));
    users.put(user.optString("loginString"), user);
    JSONObject reply = reply(true, "Registered");
    for (String key : new String[] {"loginString", "username", "password"}) reply.put(key, user.optString(key));
    return reply;
  }

  /** The seed's config at the top level; an unknown LoginStr is answered all the same. */
  public synchronized JSONObject appConfig(String loginStr) throws Exception {
    JSONObject config = data.optJSONObject("config");
    JSONObject reply = config == null ? new JSONObject() : new JSONObject(config.toString());
    absolutize(reply);
    reply.put("StatusInfo", reply(true, "OK").getJSONObject("StatusInfo"));
    return reply;
  }

  /** Prefixes the server's address to the values of URL_KEYS that start with "/", at any depth. */
  void absolutize(Object node) throws Exception {
    if (node instanceof JSONArray) {
      JSONArray array = (JSONArray) node;
      for (int i = 0; i < array.length(); i++) absolutize(array.opt(i));
    } else if (node instanceof JSONObject) {
      JSONObject object = (JSONObject) node;
      List<String> keys = new ArrayList<>();
      for (Iterator<String> it = object.keys(); it.hasNext(); ) keys.add(it.next());
      for (String key : keys) {
        Object value = object.opt(key);
        if (value instanceof String && URL_KEYS.contains(key) && ((String) value).startsWith("/")) object.put(key, baseUrl() + value);
        else absolutize(value);
      }
    }
  }

  static long parseLong(String s) {
    try {
      return Long.parseLong(s);
    } catch (Exception e) {
      return 0;
    }
  }

  /** The newest entry of the seed's list `key` whose id is above lastId, or null. */
  JSONObject newest(String key, long lastId) {
    JSONArray list = data.optJSONArray(key);
    JSONObject found = null;
    for (int i = 0; list != null && i < list.length(); i++) {
      JSONObject item = list.optJSONObject(i);
      if (item.optLong("id") > lastId && (found == null || item.optLong("id") > found.optLong("id"))) found = item;
    }
    return found;
  }

  /** Adds an entry to the seed's list `key` ("contents", "notices") with the next id; returns that id. */
  public synchronized long add(String key, JSONObject item) throws Exception {
    if (data.optJSONArray(key) == null) data.put(key, new JSONArray());
    JSONObject last = newest(key, -1);
    long id = last == null ? 1 : last.optLong("id") + 1;
    item.put("id", id);
    data.getJSONArray(key).put(item);
    return id;
  }

  /** The newest content after lastId: its id, title and what it opens; none gives back lastId and "". */
  public synchronized JSONObject checkNew(long lastId) throws Exception {
    JSONObject item = newest("contents", lastId);
    JSONObject reply = reply(true, "OK");
    reply.put("newLastId", item == null ? lastId : item.optLong("id"));
    reply.put("newContent", item == null ? "" : item.optString("title"));
    reply.put("scid", item == null ? 0 : item.optInt("scid"));
    reply.put("softId", item == null ? 0 : item.optInt("softId"));
    reply.put("zhuiType", item == null ? 0 : item.optInt("zhuiType"));
    reply.put("zhuiId", item == null ? 0 : item.optInt("zhuiId"));
    return reply;
  }

  /** The newest notice after lastId, with today's date as the check date; none gives notifyId "". */
  public synchronized JSONObject notice(long lastId) throws Exception {
    JSONObject item = newest("notices", lastId);
    JSONObject reply = reply(true, "OK");
    reply.put("notifyId", item == null ? "" : String.valueOf(item.optLong("id")));
    reply.put("message", item == null ? "" : item.optString("message"));
    reply.put("url", item == null ? "" : item.optString("url"));
    reply.put("checkDate", java.time.LocalDate.now().toString());
    return reply;
  }

  /** Offers the seed's latest version when it is newer than the app's (SoftVer), else says there is none. */
  public synchronized JSONObject update(String softVer) throws Exception {
    JSONObject latest = data.optJSONObject("update");
    if (latest == null || compareVersions(latest.optString("latestVersion"), softVer) <= 0) return reply(false, "No new version");
    JSONObject reply = reply(true, "OK");
    for (String key : new String[] {"latestVersion", "updateContent", "downloadUrl"}) reply.put(key, latest.optString(key));
    absolutize(reply);
    return reply;
  }

  static int compareVersions(String a, String b) {
    String[] x = a.split("\\."), y = b.split("\\.");
    for (int i = 0; i < Math.max(x.length, y.length); i++) {
      long p = i < x.length ? parseLong(x[i]) : 0, q = i < y.length ? parseLong(y[i]) : 0;
      if (p != q) return Long.compare(p, q);
    }
    return 0;
  }

  /** Ends the login of LoginStr; an unknown login is refused. */
  public synchronized JSONObject logout(String loginStr) throws Exception {
    if (users.remove(loginStr) == null) return reply(false, "Not logged in");
    return reply(true, "Logged out");
  }

  /** Per login string, its cart (currency, shop groups with products, coupons and options), a copy of the seed's "cart" from first use. */
  public final Map<String, JSONObject> carts = Collections.synchronizedMap(new HashMap<>());

  /** How many items the cart of LoginStr holds. */
  public synchronized JSONObject cartCount(String loginStr) throws Exception {
    int count = 0;
    JSONArray groups = cartOf(loginStr).optJSONArray("groups");
    for (int i = 0; groups != null && i < groups.length(); i++) count += (int) cartSum(groups.getJSONObject(i), false);
    JSONObject reply = reply(true, "OK");
    reply.put("count", count);
    return reply;
  }

  /** The entry of the seed's list `key` with this id, or null. */
  JSONObject find(String key, long id) {
    JSONArray list = data.optJSONArray(key);
    for (int i = 0; list != null && i < list.length(); i++) if (list.optJSONObject(i).optLong("id") == id) return list.optJSONObject(i);
    return null;
  }

  /** Links and images of seeded HTML that start with "/" point at this server. */
  String html(String html) {
    return html.replace("href=\"/", "href=\"" + baseUrl() + "/").replace("src=\"/", "src=\"" + baseUrl() + "/");
  }

  /** A seeded entry's own failing status ("fail"), else success; the entry's actions are offered. */
  JSONObject entryReply(JSONObject entry) throws Exception {
    JSONObject reply = reply(!entry.has("fail"), entry.optString("fail", "OK"));
    if (entry.has("fail") && entry.has("actions")) reply.getJSONObject("StatusInfo").put("actions", new JSONArray(entry.getJSONArray("actions").toString()));
    return reply;
  }

  /**
   * Page CurrentPage (from 1) of an article, or of its section NavID; ACTION links name its actions
   * by index. A "broken" article answers with a server error that is no reply at all.
   */
  void article(HttpExchange ex, Map<String, String> params) throws Exception {
    JSONObject entry = find("articles", parseLong(params.get("ID")));
    if (entry == null) {
      sendJson(ex, 200, reply(false, "No article " + params.get("ID")));
      return;
    }
    if (entry.optBoolean("broken")) {
      send(ex, 500, "text/plain", "internal error".getBytes(StandardCharsets.UTF_8));
      return;
    }
    JSONObject reply = entryReply(entry);
    JSONObject sections = entry.optJSONObject("sections");
    String navId = params.getOrDefault("NavID", "");
    JSONArray pages = sections != null && sections.has(navId) ? sections.getJSONArray(navId) : entry.getJSONArray("pages");
    int page = (int) Math.max(1, parseLong(params.get("CurrentPage")));
    reply.put("title", entry.optString("title"));
    reply.put("webUrl", entry.optString("webUrl"));
    reply.put("currentPage", page);
    reply.put("pageCount", pages.length());
    reply.put("html", page <= pages.length() ? html(pages.getString(page - 1)) : "");
    reply.put("actions", new JSONArray(entry.optJSONArray("actions") == null ? "[]" : entry.getJSONArray("actions").toString()));
    absolutize(reply);
    sendJson(ex, 200, reply);
  }

  /** A person's detail: title and HTML body. */
  public synchronized JSONObject person(long id) throws Exception {
    JSONObject entry = find("people", id);
    if (entry == null) return reply(false, "No person " + id);
    JSONObject reply = entryReply(entry);
    reply.put("title", entry.optString("title"));
    reply.put("html", html(entry.optString("html")));
    reply.put("currentPage", 1);
    reply.put("pageCount", 1);
    return reply;
  }

  /** A module's page, HTML or native (background colour and image, actions), with the address that loads it again. */
  public synchronized JSONObject modulePage(long id) throws Exception {
    JSONObject entry = find("modules", id);
    if (entry == null) return reply(false, "No module " + id);
    JSONObject reply = entryReply(entry);
    if (entry.has("noRetry")) reply.getJSONObject("StatusInfo").put("noRetry", entry.optBoolean("noRetry"));
    reply.put("html", html(entry.optString("html")));
    reply.put("backgroundColor", entry.optLong("backgroundColor"));
    reply.put("url", entry.optString("url"));
    reply.put("actions", new JSONArray(entry.optJSONArray("actions") == null ? "[]" : entry.getJSONArray("actions").toString()));
    reply.put("pageUrl", "/module/ModulePage.json");
    reply.put("pageParams", "ModuleID=" + id);
    absolutize(reply);
    return reply;
  }

  /** The seed's web pages under /pages/NAME.html; anything under /files/ is a small PDF-typed file. */
  void page(HttpExchange ex, String path) throws Exception {
    if (path.startsWith("/files/")) {
      send(ex, 200, "application/pdf", ("%PDF-1.4 " + path).getBytes(StandardCharsets.UTF_8));
      return;
    }
    if (path.startsWith("/image/Viewer")) {
      String source = parseQuery(ex.getRequestURI().getRawQuery()).getOrDefault("SourceID", "");
      JSONObject image = data.getJSONObject("images").optJSONObject(source);
      String title = image == null ? "No image" : escape(image.optString("title"));
      send(ex, image == null ? 404 : 200, "text/html; charset=utf-8", ("<html><head><title>" + title + "</title></head><body><img src=\"" + baseUrl() + "/img/" + escape(source) + "_320x240.png\"></body></html>").getBytes(StandardCharsets.UTF_8));
      return;
    }
    String name = path.substring(7).replace(".html", "");
    JSONObject pages = data.optJSONObject("pages");
    if (pages == null || !pages.has(name)) send(ex, 404, "text/html; charset=utf-8", "<html><head><title>Not found</title></head></html>".getBytes(StandardCharsets.UTF_8));
    else send(ex, 200, "text/html; charset=utf-8", html(pages.getString(name)).getBytes(StandardCharsets.UTF_8));
  }

  /**
   * An action page: its rows, with the comments sent so far counted. A request with the rows'
   * values (Comment, Recommend) stores them; an empty or over-long comment fails.
   */
  public synchronized JSONObject actionPage(Map<String, String> params) throws Exception {
    JSONObject page = find("actionPages", parseLong(params.get("ID")));
    if (page == null) return reply(false, "No action page " + params.get("ID"));
    String comment = params.get("Comment");
    JSONObject reply;
    if (comment == null) reply = reply(true, "OK");
    else if (comment.trim().isEmpty() || comment.length() > 140) reply = reply(false, comment.trim().isEmpty() ? "Please write a comment" : "A comment has 140 characters at most");
    else {
      page.getJSONArray("comments").put(new JSONObject().put("text", comment).put("recommend", "1".equals(params.get("Recommend"))));
      reply = reply(true, "Thank you! " + page.getJSONArray("comments").length() + " comment(s) so far");
    }
    reply.put("title", page.optString("title"));
    reply.put("rows", new JSONArray(page.getJSONArray("rows").toString()));
    absolutize(reply);
    return reply;
  }

  /** The notice of an image of the seed. */
  public synchronized JSONObject imageAction(String source) throws Exception {
    JSONObject image = data.getJSONObject("images").optJSONObject(source);
    return image == null ? reply(false, "No image " + source) : reply(true, image.optString("notice"));
  }

  /** A WAV file of ms milliseconds: a 440 Hz tone, 8 kHz, 8-bit mono. */
  static byte[] wav(int ms) {
    int samples = 8 * ms;
    java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(44 + samples).order(java.nio.ByteOrder.LITTLE_ENDIAN);
    b.put("RIFF".getBytes()).putInt(36 + samples).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(8000).putShort((short) 1).putShort((short) 8);
    b.put("data".getBytes()).putInt(samples);
    for (int i = 0; i < samples; i++) b.put((byte) (128 + 100 * Math.sin(2 * Math.PI * 440 * i / 8000)));
    return b.array();
  }

  /** Page CurrentPage (from 1) of `items`, PageSize (else pageSize, else 20) a page, into reply[key]; sets pageCount. */
  static void page(JSONObject reply, String key, JSONArray items, Map<String, String> params, int pageSize) throws Exception {
    int size = (int) parseLong(params.get("PageSize"));
    size = size > 0 ? size : pageSize > 0 ? pageSize : 20;
    int page = (int) Math.max(1, parseLong(params.get("CurrentPage")));
    JSONArray part = new JSONArray();
    for (int i = (page - 1) * size; i < Math.min(items.length(), page * size); i++) part.put(items.get(i));
    reply.put(key, part);
    reply.put("pageCount", Math.max(1, (items.length() + size - 1) / size));
  }

  /** A seeded list (ID): its entries or page items, paged, with its header's nav items; "fail" fails with its actions. */
  public synchronized JSONObject entryList(Map<String, String> params) throws Exception {
    JSONObject list = find("lists", parseLong(params.get("ID")));
    if (list == null) return reply(false, "No list " + params.get("ID"));
    JSONObject reply = entryReply(list);
    reply.put("title", list.optString("title"));
    page(reply, "entries", list.optJSONArray("entries") == null ? new JSONArray() : list.getJSONArray("entries"), params, list.optInt("pageSize"));
    reply.put("pageItems", list.optJSONArray("pageItems") == null ? new JSONArray() : list.getJSONArray("pageItems"));
    reply.put("header", list.optJSONArray("header") == null ? new JSONArray() : list.getJSONArray("header"));
    reply = new JSONObject(reply.toString());
    absolutize(reply);
    return reply;
  }

  /** Per login string, its favourites (the seed's, until it removes some). */
  public final Map<String, JSONArray> favorites = Collections.synchronizedMap(new HashMap<>());

  JSONArray favoritesOf(String loginStr) throws Exception {
    if (!favorites.containsKey(loginStr)) favorites.put(loginStr, new JSONArray(data.getJSONArray("favorites").toString()));
    return favorites.get(loginStr);
  }

  /** The favourites of LoginStr, 3 a page. */
  public synchronized JSONObject favorites(Map<String, String> params) throws Exception {
    JSONObject reply = reply(true, "OK");
    reply.put("title", "Favourites");
    page(reply, "entries", favoritesOf(params.getOrDefault("LoginStr", "")), params, 3);
    reply = new JSONObject(reply.toString());
    absolutize(reply);
    return reply;
  }

  /** Drops favourite id of LoginStr; an unknown id is refused. */
  public synchronized JSONObject removeFavorite(String loginStr, String id) throws Exception {
    JSONArray list = favoritesOf(loginStr);
    for (int i = 0; i < list.length(); i++) {
      if (list.getJSONObject(i).optString("id").equals(id)) {
        list.remove(i);
        return reply(true, "Removed");
      }
    }
    return reply(false, "No favourite " + id);
  }

  int shakes;

  /** The next of the seed's shake entries, in turn; "shakeFail" in the seed fails. */
  public synchronized JSONObject shake() throws Exception {
    if (data.has("shakeFail")) return reply(false, data.optString("shakeFail"));
    JSONArray entries = data.getJSONArray("shake");
    JSONObject reply = reply(true, "OK");
    reply.put("entries", new JSONArray().put(new JSONObject(entries.getJSONObject(shakes++ % entries.length()).toString())));
    reply.put("pageCount", 1);
    absolutize(reply);
    return reply;
  }

  /** Per login string, its coupons ("coupons", "transfers" pending with orderId = logId, "expired"), a copy of the seed's "myCoupons" from first use. */
  public final Map<String, JSONObject> myCoupons = Collections.synchronizedMap(new HashMap<>());
  /** The redeem codes already used (each code once). */
  public final java.util.Set<String> usedCodes = Collections.synchronizedSet(new java.util.HashSet<>());
  int couponIds = 0;

  /** The coupons of LoginStr, seeded on first use; every coupon gets its id. */
  synchronized JSONObject myCouponsOf(String loginStr) throws Exception {
    if (!myCoupons.containsKey(loginStr)) {
      JSONObject mine = new JSONObject(data.getJSONObject("myCoupons").toString());
      for (String key : new String[] {"coupons", "transfers", "expired"})
        for (int i = 0; i < mine.getJSONArray(key).length(); i++) mine.getJSONArray(key).getJSONObject(i).put("id", ++couponIds);
      myCoupons.put(loginStr, mine);
    }
    return myCoupons.get(loginStr);
  }

  /** Redeems code `key` for LoginStr: a known unused code adds its coupon (first in the list) and returns it. */
  public synchronized JSONObject drawCoupon(String key, String loginStr) throws Exception {
    if (!users.containsKey(loginStr)) return reply(false, "Not logged in");
    JSONObject coupon = data.getJSONObject("myCoupons").getJSONObject("codes").optJSONObject(key);
    if (coupon == null) return reply(false, "Unknown code " + key);
    if (!usedCodes.add(key)) return reply(false, "The code " + key + " has been used");
    coupon = new JSONObject(coupon.toString()).put("id", ++couponIds);
    addFirst(myCouponsOf(loginStr), coupon);
    return reply(true, "Redeemed").put("coupon", coupon);
  }

  /** Puts coupon first into mine's "coupons". */
  static void addFirst(JSONObject mine, JSONObject coupon) throws Exception {
    JSONArray list = new JSONArray().put(coupon), old = mine.getJSONArray("coupons");
    for (int i = 0; i < old.length(); i++) list.put(old.get(i));
    mine.put("coupons", list);
  }

  /** Accepts (the coupon moves first into the list of LoginStr) or rejects (it goes away) the pending transfer logId. */
  public synchronized JSONObject answerTransfer(long logId, boolean accept, String loginStr) throws Exception {
    if (!users.containsKey(loginStr)) return reply(false, "Not logged in");
    JSONArray transfers = myCouponsOf(loginStr).getJSONArray("transfers");
    for (int i = 0; i < transfers.length(); i++) {
      if (transfers.getJSONObject(i).optLong("orderId") != logId) continue;
      JSONObject coupon = (JSONObject) transfers.remove(i);
      if (accept) addFirst(myCouponsOf(loginStr), coupon.put("orderId", 0));
      return reply(true, accept ? "Accepted" : "Rejected");
    }
    return reply(false, "No transfer " + logId);
  }

  /**
   * The seed's coupons, PageSize a page, with the address that pages them; "couponFail" in the seed fails. For My coupons
   * also the coupons of LoginStr (20 a page, page {currentPage, pageCount}) and on page 1 its pending transfers
   * (otherCoupons); ft=-2 gives its expired coupons.
   */
  public synchronized JSONObject couponList(Map<String, String> params) throws Exception {
    if (data.has("couponFail")) return reply(false, data.optString("couponFail"));
    JSONObject reply = reply(true, "OK");
    page(reply, "items", data.getJSONArray("coupons"), params, 20);
    int page = (int) Math.max(1, parseLong(params.get("CurrentPage")));
    reply.put("pageInfo", new JSONObject().put("prevId", String.valueOf(page - 1)).put("nextId", String.valueOf(page + 1)));
    reply.put("url", "/weshop/coupon/wsusercouponlist.json?ft=" + params.getOrDefault("ft", ""));
    String loginStr = params.getOrDefault("LoginStr", "");
    if (users.containsKey(loginStr) && "-2".equals(params.get("ft"))) {
      reply.put("coupons", myCouponsOf(loginStr).getJSONArray("expired"));
    } else if (users.containsKey(loginStr)) {
      JSONObject mine = new JSONObject();
      page(mine, "coupons", myCouponsOf(loginStr).getJSONArray("coupons"), params, 20);
      reply.put("coupons", mine.getJSONArray("coupons"));
      reply.put("page", new JSONObject().put("currentPage", page).put("pageCount", mine.getInt("pageCount")));
      reply.put("otherCoupons", page == 1 ? myCouponsOf(loginStr).getJSONArray("transfers") : new JSONArray());
    }
    reply = new JSONObject(reply.toString());
    absolutize(reply);
    return reply;
  }

  /** A commodity page (ID): its payload from the seed, the buttons following the stock; "fail" fails with its actions. */
  public synchronized JSONObject commodity(long id) throws Exception {
    JSONObject commodity = find("commodities", id);
    if (commodity == null) return reply(false, "No commodity " + id);
    JSONObject reply = entryReply(commodity);
    reply.put("title", commodity.optString("title"));
    if (commodity.has("fail")) return reply;
    int stock = commodity.optInt("stock"), price = commodity.optInt("price"), original = commodity.optInt("originalPrice");
    JSONObject info = new JSONObject().put("title", commodity.optString("title")).put("summary", commodity.optString("summary")).put("detail", "Price: ¥" + price)
        .put("originalPrice", original > price ? "¥" + original : "").put("note", commodity.optString("note")).put("tip", stock > 0 && stock <= 5 ? "Only " + stock + " left" : "")
        .put("remark", commodity.optString("remark")).put("pictures", commodity.getJSONArray("pictures")).put("action", commodity.getJSONObject("buy"))
        .put("button", button(stock > 0 ? "Buy now" : "Sold out", stock > 0 ? 2 : 0, stock == 0));
    JSONObject extra = new JSONObject().put("action", commodity.getJSONObject("notify")).put("button", button("Notify me when back", 1, stock > 0));
    JSONObject section = new JSONObject(commodity.getJSONObject("section").toString());
    if (section.optString("icon").startsWith("/")) section.put("icon", baseUrl() + section.optString("icon"));
    JSONObject payload = new JSONObject().put("info", info).put("tag", commodity.optJSONObject("tag") == null ? new JSONObject() : commodity.getJSONObject("tag"))
        .put("extra", extra).put("section", section).put("images", commodity.optJSONArray("images") == null ? new JSONArray() : commodity.getJSONArray("images"));
    reply.put("page", new JSONObject().put("payload", payload));
    return new JSONObject(reply.toString());
  }

  static JSONObject button(String label, int style, boolean disabled) throws Exception {
    return new JSONObject().put("visible", true).put("label", label).put("style", style).put("disabled", disabled);
  }

  /** A nearby shop (ID): its texts, hours and discount from the seed; its image and web page on this server. */
  public synchronized JSONObject shopDetail(long id) throws Exception {
    JSONObject shop = find("aroundShops", id);
    if (shop == null) return reply(false, "No shop " + id);
    JSONObject reply = reply(true, "OK");
    for (String key : new String[] {"name", "address", "description", "phone", "webUrl"}) reply.put(key, shop.optString(key));
    reply.put("imageUrl", baseUrl() + "/img/shop" + id + "_70x70.png");
    reply.put("businessHours", shop.optString("opens").isEmpty() ? "" : shop.optString("opens") + "-" + shop.optString("closes"));
    int discount = shop.optInt("discount");
    reply.put("discountType", discount > 0 ? 1 : 0);
    reply.put("discountText", discount > 0 ? "Pay " + discount * 10 + "% of the price" : "");
    absolutize(reply);
    return reply;
  }

  /**
   * The seed's friends' dynamics, PageSize a page: a row with pictures is type 1, else type 2 with
   * the count of its items; its likers joined into one text.
   */
  public synchronized JSONObject friendDynamics(Map<String, String> params) throws Exception {
    JSONArray rows = new JSONArray(), seed = data.getJSONArray("dynamics");
    for (int i = 0; i < seed.length(); i++) {
      JSONObject row = new JSONObject(seed.getJSONObject(i).toString());
      JSONArray pictures = row.optJSONArray("pictures"), items = row.optJSONArray("items"), likes = row.optJSONArray("likes");
      row.put("type", pictures != null && pictures.length() > 0 ? 1 : 2);
      row.put("count", items == null ? 0 : items.length());
      StringBuilder names = new StringBuilder();
      for (int k = 0; likes != null && k < likes.length(); k++) names.append(k == 0 ? "" : ", ").append(likes.getString(k));
      row.put("likes", names.toString());
      rows.put(row);
    }
    JSONObject reply = reply(true, "OK");
    page(reply, "rows", rows, params, 20);
    absolutize(reply);
    return reply;
  }

  /** The shop's account of LoginStr: its user name and the seed's shop fields; an unknown login is refused. */
  public synchronized JSONObject userInfo(String loginStr) throws Exception {
    JSONObject user = users.get(loginStr);
    if (user == null) return reply(false, "Not logged in");
    JSONObject reply = new JSONObject(data.getJSONObject("shopUser").toString());
    reply.put("StatusInfo", reply(true, "OK").getJSONObject("StatusInfo"));
    reply.put("username", user.optString("username"));
    return reply;
  }

  /** Shop item id of the seed's "items": name, price, pictures, options (skus), stock, buyers' photos, detail images, showCart. */
  public synchronized JSONObject itemDetails(long id) throws Exception {
    JSONObject item = find("items", id);
    if (item == null) return reply(false, "No item " + id);
    JSONObject reply = reply(true, "OK");
    reply.put("itemId", id);
    for (String key : new String[] {"name", "price", "stock", "skus", "photos", "images"}) reply.put(key, item.opt(key));
    reply.put("goods", new JSONObject().put("pictures", item.opt("pictures")));
    reply.put("config", new JSONObject().put("showCart", item.optBoolean("showCart")));
    reply = new JSONObject(reply.toString());
    absolutize(reply);
    return reply;
  }

  /** The number of the user of a login string (the digits of its username); 0 when none. */
  long uidOf(String loginStr) {
    JSONObject user = users.get(loginStr);
    return user == null ? 0 : parseLong(user.optString("username").replaceAll("\\D", ""));
  }

  /** The comments on item id; the asking user's own have replyVisible (they may be deleted). */
  public synchronized JSONObject itemComments(long id, String loginStr) throws Exception {
    JSONObject item = find("items", id);
    if (item == null) return reply(false, "No item " + id);
    JSONArray rows = new JSONArray(item.optJSONArray("comments") == null ? "[]" : item.getJSONArray("comments").toString());
    long uid = uidOf(loginStr);
    for (int i = 0; i < rows.length(); i++) rows.getJSONObject(i).put("replyVisible", uid != 0 && rows.getJSONObject(i).optLong("uid") == uid);
    JSONObject reply = reply(true, "OK");
    reply.put("comments", rows);
    absolutize(reply);
    return reply;
  }

  /** Deletes comment commentId when it is the asking user's own; another's is refused. */
  public synchronized JSONObject deleteComment(long commentId, String loginStr) throws Exception {
    JSONArray items = data.optJSONArray("items");
    for (int i = 0; items != null && i < items.length(); i++) {
      JSONArray comments = items.getJSONObject(i).optJSONArray("comments");
      for (int j = 0; comments != null && j < comments.length(); j++) {
        if (comments.getJSONObject(j).optLong("commentId") != commentId) continue;
        if (uidOf(loginStr) == 0 || comments.getJSONObject(j).optLong("uid") != uidOf(loginStr)) return reply(false, "Only your own comments can be deleted");
        comments.remove(j);
        return reply(true, "Deleted");
      }
    }
    return reply(false, "No comment " + commentId);
  }

  /** The cart of LoginStr, seeded on first use. */
  synchronized JSONObject cartOf(String loginStr) throws Exception {
    if (!carts.containsKey(loginStr)) carts.put(loginStr, new JSONObject(data.has("cart") ? data.getJSONObject("cart").toString() : "{}"));
    return carts.get(loginStr);
  }

  /** A shop group's goods: the sum of price x count of its products, or (money false) of their counts. */
  static double cartSum(JSONObject group, boolean money) throws Exception {
    double sum = 0;
    JSONArray products = group.optJSONArray("products");
    for (int i = 0; products != null && i < products.length(); i++) sum += products.getJSONObject(i).optInt("count") * (money ? products.getJSONObject(i).optDouble("price") : 1);
    return sum;
  }

  /**
   * The cart of LoginStr: each group with its count and goods (totalCount, totalPrice); the goods total, the discount
   * of the chosen coupons (flat, type 3; type 1 when the group's goods reach its condition), the checked options' sum
   * and the total (goods - discount + options, at least 0).
   */
  public synchronized JSONObject cartList(String loginStr) throws Exception {
    JSONObject cart = new JSONObject(cartOf(loginStr).toString()), reply = reply(true, "OK");
    JSONArray groups = cart.optJSONArray("groups") == null ? new JSONArray() : cart.getJSONArray("groups");
    double goods = 0, discount = 0, options = 0;
    for (int i = 0; i < groups.length(); i++) {
      JSONObject group = groups.getJSONObject(i);
      double sum = cartSum(group, true);
      group.put("totalCount", (int) cartSum(group, false)).put("totalPrice", String.format("%.2f", sum));
      JSONArray coupons = group.optJSONArray("coupons"), choices = group.optJSONArray("options");
      for (int j = 0; coupons != null && j < coupons.length(); j++) {
        JSONObject coupon = coupons.getJSONObject(j);
        int type = coupon.optInt("type");
        if (coupon.optBoolean("selected") && (type == 3 || type == 1 && sum >= coupon.getJSONObject("condition").optDouble("value"))) discount += coupon.getJSONObject("discount").optDouble("value");
      }
      for (int j = 0; choices != null && j < choices.length(); j++) if (choices.getJSONObject(j).optBoolean("checked")) options += choices.getJSONObject(j).optDouble("amount");
      goods += sum;
    }
    reply.put("currency", cart.optString("currency")).put("groups", groups);
    reply.put("goodsTotal", String.format("%.2f", goods)).put("discount", String.format("%.2f", discount)).put("optionSum", String.format("%.2f", options));
    return reply.put("total", String.format("%.2f", Math.max(0, goods - discount + options)));
  }

  /** Per login string: its receivers (none at first) and its orders; the confirm pages' identities; the last ids given. */
  public final Map<String, JSONArray> receivers = Collections.synchronizedMap(new HashMap<>());
  public final Map<String, JSONArray> orders = Collections.synchronizedMap(new HashMap<>());
  final java.util.Set<String> orderIdentities = Collections.synchronizedSet(new java.util.HashSet<>());
  long lastReceiverId = 500, lastTradeId = 2014050100L;

  static String money(double amount) {
    return String.format(java.util.Locale.US, "%.2f", amount);
  }

  static double amount(String s) {
    try {
      return Double.parseDouble(s);
    } catch (Exception e) {
      return 0;
    }
  }

  /** The buy: the seed's item, its SKU and a count within stock; else the refusal's message. */
  Object buy(Map<String, String> params, String itemKey, String skuKey, String countKey) throws Exception {
    JSONObject item = find("items", parseLong(params.get(itemKey)));
    if (item == null) return "No item " + params.get(itemKey);
    JSONArray skus = item.optJSONArray("skus");
    boolean skuFound = skus == null || skus.length() == 0;
    for (int i = 0; skus != null && i < skus.length(); i++) skuFound |= skus.getJSONObject(i).optLong("id") == parseLong(params.get(skuKey));
    if (!skuFound) return "No option " + params.get(skuKey);
    long count = parseLong(params.get(countKey));
    if (count < 1) return "Buy at least one";
    if (count > item.optInt("stock")) return "Only " + item.optInt("stock") + " in stock";
    return item;
  }

  /** The receiver id of LoginStr, or null. */
  JSONObject receiver(String loginStr, long id) throws Exception {
    JSONArray list = receivers.getOrDefault(loginStr, new JSONArray());
    for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).optLong("id") == id) return list.getJSONObject(i);
    return null;
  }

  /** Freight by the receiver's area (an area not listed: the other areas' freight); none without a receiver. */
  double freight(JSONObject receiver) throws Exception {
    if (receiver == null) return 0;
    JSONObject rules = data.getJSONObject("orderRules");
    JSONArray areas = rules.getJSONArray("areas");
    for (int i = 0; i < areas.length(); i++) if (areas.getJSONObject(i).optInt("id") == receiver.optInt("areaId")) return amount(areas.getJSONObject(i).optString("freight"));
    return amount(rules.getJSONObject("otherArea").optString("freight"));
  }

  /** The full discount of a subtotal: its amount once the subtotal reaches its condition. */
  double fullDiscount(double subtotal) throws Exception {
    JSONObject rule = data.getJSONObject("orderRules").getJSONObject("fullDiscount");
    return subtotal >= amount(rule.optString("condition")) ? amount(rule.optString("amount")) : 0;
  }

  /** Buy now's confirm page (ItemID, SkuID, BuyCount): item, price, stock, the last receiver added, coupons, full discount, postage, identity, seller. */
  public synchronized JSONObject orderConfirm(Map<String, String> params, String loginStr) throws Exception {
    if (!users.containsKey(loginStr)) return reply(false, "Not logged in");
    Object buy = buy(params, "ItemID", "SkuID", "BuyCount");
    if (buy instanceof String) return reply(false, (String) buy);
    JSONObject item = (JSONObject) buy, rules = data.getJSONObject("orderRules");
    String name = item.optString("name");
    for (int i = 0; item.optJSONArray("skus") != null && i < item.getJSONArray("skus").length(); i++)
      if (item.getJSONArray("skus").getJSONObject(i).optLong("id") == parseLong(params.get("SkuID"))) name += " (" + item.getJSONArray("skus").getJSONObject(i).optString("name") + ")";
    long count = parseLong(params.get("BuyCount"));
    JSONArray list = receivers.getOrDefault(loginStr, new JSONArray());
    JSONObject receiver = list.length() == 0 ? null : list.getJSONObject(list.length() - 1);
    String identity = UUID.randomUUID().toString().replace("-", "");
    orderIdentities.add(identity);
    JSONObject reply = reply(true, "OK");
    reply.put("item", new JSONObject().put("itemId", item.optLong("id")).put("skuId", parseLong(params.get("SkuID"))).put("itemKey", String.valueOf(item.optLong("id")))
        .put("name", name).put("price", new JSONObject().put("value", item.optString("price"))).put("buyCount", count).put("stockCount", item.optInt("stock")));
    reply.put("hasReceivers", list.length() > 0);
    if (receiver != null) reply.put("receiver", receiver);
    reply.put("coupons", rules.getJSONArray("coupons"));
    reply.put("discount", new JSONObject().put("value", money(fullDiscount(amount(item.optString("price")) * count))));
    reply.put("postage", new JSONObject().put("value", money(freight(receiver))));
    reply.put("orderIdentity", identity);
    reply.put("deliver", rules.optString("deliver"));
    reply.put("sellers", new JSONArray().put(rules.getJSONObject("seller")));
    return reply;
  }

  /** The price of ItemKey x BuyCount to ReceiverId (0: none yet): freight (postage) and full discount (as the selected coupon too). */
  public synchronized JSONObject orderPrice(Map<String, String> params, String loginStr) throws Exception {
    if (!users.containsKey(loginStr)) return reply(false, "Not logged in");
    Object buy = buy(params, "ItemKey", "SkuId", "BuyCount");
    if (buy instanceof String) return reply(false, (String) buy);
    double discount = fullDiscount(amount(((JSONObject) buy).optString("price")) * parseLong(params.get("BuyCount")));
    String freight = money(freight(receiver(loginStr, parseLong(params.get("ReceiverId")))));
    JSONObject reply = reply(true, "OK");
    reply.put("freight", new JSONObject().put("count", 1).put("selected", new JSONObject().put("price", freight)));
    reply.put("coupon", new JSONObject().put("selected", new JSONObject().put("price", money(discount))));
    reply.put("discount", new JSONObject().put("count", discount > 0 ? 1 : 0).put("amount", new JSONObject().put("value", money(discount))));
    reply.put("postage", new JSONObject().put("fee", new JSONObject().put("value", freight)));
    return reply;
  }

  public synchronized JSONObject receiverList(String loginStr) throws Exception {
    if (!users.containsKey(loginStr)) return reply(false, "Not logged in");
    return reply(true, "OK").put("receivers", receivers.getOrDefault(loginStr, new JSONArray()));
  }

  /** Adds a receiver (Name, Mobile, Area, Address) for LoginStr; an area not listed is one of the other areas. */
  public synchronized JSONObject addReceiver(Map<String, String> params, String loginStr) throws Exception {
    if (!users.containsKey(loginStr)) return reply(false, "Not logged in");
    for (String key : new String[] {"Name", "Mobile", "Area", "Address"}) if (params.getOrDefault(key, "").trim().isEmpty()) return reply(false, "Please fill in the " + key.toLowerCase());
    JSONObject rules = data.getJSONObject("orderRules");
    int areaId = rules.getJSONObject("otherArea").optInt("id");
    for (int i = 0; i < rules.getJSONArray("areas").length(); i++)
      if (rules.getJSONArray("areas").getJSONObject(i).optString("name").equalsIgnoreCase(params.get("Area").trim())) areaId = rules.getJSONArray("areas").getJSONObject(i).optInt("id");
    JSONObject receiver = new JSONObject().put("id", ++lastReceiverId).put("name", params.get("Name")).put("mobile", params.get("Mobile"))
        .put("address", params.get("Area") + ", " + params.get("Address")).put("areaId", areaId);
    receivers.computeIfAbsent(loginStr, k -> new JSONArray()).put(receiver);
    return reply(true, "Added").put("receiver", receiver);
  }

  /** Places the order of a confirm page: total from count, receiver's freight and the coupon (else the full discount); a total above 0 must be paid. */
  public synchronized JSONObject orderSubmit(Map<String, String> params, String loginStr) throws Exception {
    if (!users.containsKey(loginStr)) return reply(false, "Not logged in");
    if (!orderIdentities.contains(params.getOrDefault("OrderIdentity", ""))) return reply(false, "The order page has expired, please open it again");
    Object buy = buy(params, "ItemId", "SkuId", "BuyCount");
    if (buy instanceof String) return reply(false, (String) buy);
    JSONObject receiver = receiver(loginStr, parseLong(params.get("ReceiverId")));
    if (receiver == null) return reply(false, "Please fill in the delivery address");
    JSONObject rules = data.getJSONObject("orderRules"), coupon = null;
    for (int i = 0; params.containsKey("couponId") && i < rules.getJSONArray("coupons").length(); i++)
      if (rules.getJSONArray("coupons").getJSONObject(i).optLong("id") == parseLong(params.get("couponId"))) coupon = rules.getJSONArray("coupons").getJSONObject(i);
    if (params.containsKey("couponId") && coupon == null) return reply(false, "No coupon " + params.get("couponId"));
    double subtotal = amount(((JSONObject) buy).optString("price")) * parseLong(params.get("BuyCount")), freight = freight(receiver), total;
    if (coupon == null || coupon.optInt("type") == 0) total = subtotal - fullDiscount(subtotal) + freight;
    else {
      double off = amount(coupon.getJSONObject("discount").optString("value"));
      boolean reached = coupon.optInt("type") != 1 || subtotal >= amount(coupon.getJSONObject("condition").optString("value"));
      total = Math.max(0, subtotal - (reached ? off : 0) + freight);
    }
    JSONObject order = new JSONObject().put("tradeId", ++lastTradeId).put("itemId", parseLong(params.get("ItemId"))).put("skuId", parseLong(params.get("SkuId")))
        .put("count", parseLong(params.get("BuyCount"))).put("receiverId", receiver.optLong("id")).put("couponId", coupon == null ? -1 : coupon.optLong("id"))
        .put("comment", params.getOrDefault("BuyComment", "")).put("total", money(total)).put("needPay", total > 0).put("paid", false);
    orders.computeIfAbsent(loginStr, k -> new JSONArray()).put(order);
    JSONObject reply = reply(true, "Order placed").put("needPay", total > 0).put("tradeId", lastTradeId).put("total", money(total));
    if (total > 0) reply.put("payTypes", rules.getJSONArray("payTypes"));
    return reply;
  }

  /** LoginStr's order TID, else its last unpaid one: the payment SDK's order info for PayType 1|2, signed with the order's pay key (sign = hex hashCode of info + key). */
  public synchronized JSONObject payGet(Map<String, String> params, String loginStr) throws Exception {
    if (!users.containsKey(loginStr)) return reply(false, "Not logged in");
    JSONArray list = orders.getOrDefault(loginStr, new JSONArray());
    JSONObject order = null;
    for (int i = 0; i < list.length(); i++)
      if (params.containsKey("TID") ? list.getJSONObject(i).optLong("tradeId") == parseLong(params.get("TID")) : list.getJSONObject(i).optBoolean("needPay") && !list.getJSONObject(i).optBoolean("paid")) order = list.getJSONObject(i);
    if (order == null) return reply(false, "No order to pay");
    if (!order.optBoolean("needPay") || order.optBoolean("paid")) return reply(false, "The order is paid");
    if (!params.getOrDefault("PayType", "").matches("[12]")) return reply(false, "No pay type " + params.get("PayType"));
    if (!order.has("payKey")) order.put("payKey", UUID.randomUUID().toString().replace("-", ""));
    String info = "out_trade_no=\"" + order.optLong("tradeId") + "\"&total_fee=\"" + order.optString("total") + "\"&pay_type=\"" + params.get("PayType") + "\"";
    return reply(true, "OK").put("orderInfo", info + "&sign=\"" + Integer.toHexString((info + order.getString("payKey")).hashCode()) + "\"").put("payKey", order.getString("payKey"));
  }

  /** Whether LoginStr's orders TIDs (comma-separated; else TID) are all paid: their paid flags. */
  public synchronized JSONObject orderPayCheck(Map<String, String> params, String loginStr) throws Exception {
    if (!users.containsKey(loginStr)) return reply(false, "Not logged in");
    JSONArray list = orders.getOrDefault(loginStr, new JSONArray());
    boolean paid = true;
    for (String tid : params.getOrDefault("TIDs", "").isEmpty() ? new String[] {params.get("TID")} : params.get("TIDs").split(",")) {
      JSONObject order = null;
      for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).optLong("tradeId") == parseLong(tid)) order = list.getJSONObject(i);
      if (order == null) return reply(false, "No order " + tid);
      paid &= order.optBoolean("paid");
    }
    return reply(true, paid ? "Paid" : "Not paid yet").put("paid", paid);
  }

  /** The pictures uploaded for reviews, by id: name, size, owner (login string). */
  public final Map<String, JSONObject> pictures = Collections.synchronizedMap(new LinkedHashMap<>());
  long lastPicId = 9000;

  /** An order's state from its flags: 3 to pay (needPay, not paid), 8 finished (reviewed), 6 under complaint, else 4 on its way (the stand-in ships a paid order at once). */
  public static int orderState(JSONObject order) {
    if (order.optBoolean("needPay") && !order.optBoolean("paid")) return 3;
    if (order.optBoolean("finished")) return 8;
    return order.optJSONArray("complaints") != null && order.optJSONArray("complaints").length() > 0 ? 6 : 4;
  }

  static String stateName(int state) {
    return state == 3 ? "To pay" : state == 4 ? "On its way" : state == 6 ? "Under complaint" : state == 8 ? "Reviewed" : "All";
  }

  static JSONObject action(int type, String name, String param) throws Exception {
    return new JSONObject().put("actionType", type).put("name", name).put("title", name).put("actionParam", param).put("keepHistory", true);
  }

  /** LoginStr's order of TID, or null. */
  JSONObject order(Map<String, String> params, String loginStr) throws Exception {
    JSONArray list = orders.getOrDefault(loginStr, new JSONArray());
    for (int i = 0; i < list.length(); i++) if (list.getJSONObject(i).optLong("tradeId") == parseLong(params.get("TID"))) return list.getJSONObject(i);
    return null;
  }

  /** An order as the app shows it (its query string "TID=.."): name, state, total, its detail and its state's actions (pay; logistics, refund, complain, finish with a review; review again). */
  JSONObject orderRow(JSONObject order) throws Exception {
    int state = orderState(order);
    String tid = "TID=" + order.optLong("tradeId");
    JSONObject item = find("items", order.optLong("itemId"));
    JSONArray actions = new JSONArray();
    if (state == 3) actions.put(action(27, "Pay", tid + "&toUID=" + data.getJSONObject("orderRules").getJSONObject("seller").optLong("payUid")).put("payTypes", data.getJSONObject("orderRules").getJSONArray("payTypes")));
    else {
      actions.put(action(24, "Logistics", tid));
      if (state != 8) actions.put(action(25, "Refund", tid + "&Kind=refund").put("confirmRequired", true));
      actions.put(action(25, "Complain", tid));
      actions.put(state == 8 ? action(26, "Review again", tid).put("directSubmit", true) : action(26, "Confirm and review", tid));
    }
    return new JSONObject().put("queryString", tid).put("name", (item == null ? "Item " + order.optLong("itemId") : item.optString("name")) + " x" + order.optLong("count"))
        .put("state", state).put("stateName", stateName(state)).put("total", "¥" + money(amount(order.optString("total")))).put("detail", action(23, "Order " + order.optLong("tradeId"), tid)).put("actions", actions);
  }

  /** LoginStr's orders in State (0: all), newest first, PageSize to a page (CurrentPage from 1); the page count and a tab per state. */
  public synchronized JSONObject orderList(Map<String, String> params, String loginStr) throws Exception {
    if (!users.containsKey(loginStr)) return reply(false, "Not logged in");
    int state = (int) parseLong(params.get("State")), size = (int) Math.max(1, parseLong(params.get("PageSize"))), page = (int) Math.max(1, parseLong(params.get("CurrentPage")));
    JSONArray list = orders.getOrDefault(loginStr, new JSONArray()), rows = new JSONArray(), shown = new JSONArray(), tabs = new JSONArray();
    for (int i = list.length() - 1; i >= 0; i--) if (state == 0 || orderState(list.getJSONObject(i)) == state) rows.put(orderRow(list.getJSONObject(i)));
    for (int i = (page - 1) * size; i < Math.min(rows.length(), page * size); i++) shown.put(rows.get(i));
    for (int s : new int[] {0, 3, 4, 6, 8}) tabs.put(action(22, stateName(s), "State=" + s));
    return reply(true, "OK").put("orders", shown).put("pageCount", (rows.length() + size - 1) / size).put("tabs", tabs);
  }

  /** An order's detail: the order, its lines (trade, receiver, message, complaints, reviews); refundable when actions[1] is its refund. */
  public synchronized JSONObject orderDetail(Map<String, String> params, String loginStr) throws Exception {
    JSONObject order = order(params, loginStr);
    if (order == null) return reply(false, "No order " + params.get("TID"));
    JSONObject receiver = receiver(loginStr, order.optLong("receiverId"));
    JSONArray lines = new JSONArray().put(new JSONObject().put("label", "Trade").put("value", String.valueOf(order.optLong("tradeId"))))
        .put(new JSONObject().put("label", "Receiver").put("value", receiver == null ? "" : receiver.optString("name") + ", " + receiver.optString("address")))
        .put(new JSONObject().put("label", "Message").put("value", order.optString("comment")));
    for (String key : new String[] {"complaints", "reviews"})
      for (int i = 0; order.optJSONArray(key) != null && i < order.getJSONArray(key).length(); i++) lines.put(new JSONObject().put("label", key.equals("reviews") ? "Review" : "Complaint").put("value", order.getJSONArray(key).getJSONObject(i).optString("msg")));
    int state = orderState(order);
    return reply(true, "OK").put("order", orderRow(order)).put("lines", lines).put("refundable", state == 4 || state == 6);
  }

  /** An order's parcels, made when first asked for: one per item bought (at most 3), each with its courier, number and traces. */
  JSONArray parcels(JSONObject order) throws Exception {
    if (!order.has("parcels")) {
      String[] steps = {"Picked up by the courier", "Left the sorting centre", "Arrived in the receiver's city", "Out for delivery"};
      JSONArray parcels = new JSONArray();
      for (int p = 1; p <= Math.min(3, Math.max(1, order.optLong("count"))); p++) {
        JSONArray traces = new JSONArray();
        for (int t = 0; t <= steps.length - p; t++) traces.put(new JSONObject().put("time", "2014-05-0" + (t + 2) + " 1" + p + ":00").put("text", steps[t]));
        parcels.put(new JSONObject().put("company", "SF Express").put("number", "SF" + order.optLong("tradeId") + p).put("traces", traces));
      }
      order.put("parcels", parcels);
    }
    return order.getJSONArray("parcels");
  }

  /** The logistics of an order that was paid: a tab per parcel and parcel Parcel's (from 1; default 1) courier, number and traces. */
  public synchronized JSONObject orderLogistic(Map<String, String> params, String loginStr) throws Exception {
    JSONObject order = order(params, loginStr);
    if (order == null) return reply(false, "No order " + params.get("TID"));
    if (orderState(order) == 3) return reply(false, "The order has not been shipped yet");
    JSONArray parcels = parcels(order), tabs = new JSONArray();
    int index = (int) parseLong(params.getOrDefault("Parcel", "1")) - 1;
    if (index < 0 || index >= parcels.length()) return reply(false, "No parcel " + params.get("Parcel"));
    for (int p = 1; p <= parcels.length(); p++) tabs.put(action(24, "Parcel " + p, "TID=" + order.optLong("tradeId") + "&Parcel=" + p));
    JSONObject parcel = parcels.getJSONObject(index);
    return reply(true, "OK").put("parcels", tabs).put("parcel", index).put("company", parcel.get("company")).put("number", parcel.get("number")).put("traces", parcel.get("traces"));
  }

  /** A complaint (Kind=refund: a refund request) on a paid order, stored with it; an empty message is refused. */
  public synchronized JSONObject orderArgue(Map<String, String> params, String loginStr) throws Exception {
    JSONObject order = order(params, loginStr);
    if (order == null) return reply(false, "No order " + params.get("TID"));
    if (params.getOrDefault("msg", "").trim().isEmpty()) return reply(false, "Please describe the problem");
    if (orderState(order) == 3) return reply(false, "An unpaid order cannot be complained about");
    if (!order.has("complaints")) order.put("complaints", new JSONArray());
    order.getJSONArray("complaints").put(new JSONObject().put("kind", params.getOrDefault("Kind", "complaint")).put("msg", params.get("msg")));
    return reply(true, "Your complaint has been sent to the seller");
  }

  /** A review's picture: the POSTed bytes (Name its file name) kept under a new id. */
  public synchronized JSONObject picUpload(Map<String, String> params, byte[] body, String loginStr) throws Exception {
    if (!users.containsKey(loginStr)) return reply(false, "Not logged in");
    if (body.length == 0) return reply(false, "The picture is empty");
    String id = String.valueOf(++lastPicId);
    pictures.put(id, new JSONObject().put("name", params.getOrDefault("Name", "")).put("size", body.length).put("owner", loginStr));
    return reply(true, "Uploaded").put("picId", id).put("url", baseUrl() + "/img/review" + id + "_320x320.png");
  }

  /**
   * A review (msg, PicIds "a,b," of the user's uploads) stored with the order: finish (WsOrderFinish) confirms the receipt of
   * an order on its way; otherwise (WsOrderComment) it reviews a finished order again. Neither text nor pictures is refused.
   */
  public synchronized JSONObject orderReview(Map<String, String> params, String loginStr, boolean finish) throws Exception {
    JSONObject order = order(params, loginStr);
    if (order == null) return reply(false, "No order " + params.get("TID"));
    int state = orderState(order);
    if (finish && (state == 3 || state == 8)) return reply(false, "This order cannot be finished");
    if (!finish && state != 8) return reply(false, "Finish the order before reviewing it again");
    JSONArray ids = new JSONArray();
    for (String id : params.getOrDefault("PicIds", "").split(",")) {
      if (id.isEmpty()) continue;
      if (pictures.get(id) == null || !pictures.get(id).optString("owner").equals(loginStr)) return reply(false, "No picture " + id);
      ids.put(id);
    }
    if (params.getOrDefault("msg", "").trim().isEmpty() && ids.length() == 0) return reply(false, "Please write a review");
    if (!order.has("reviews")) order.put("reviews", new JSONArray());
    order.getJSONArray("reviews").put(new JSONObject().put("msg", params.getOrDefault("msg", "")).put("picIds", ids));
    order.put("finished", true);
    return reply(true, "Thank you for your review");
  }

  /** The user whose field key has value, or null. */
  private JSONObject userWith(String key, String value) {
    for (JSONObject user : users.values()) if (user.optString(key).equals(value)) return user;
    return null;
  }

  /** Gives user a new login string (the old one ends) and answers with it. */
  private JSONObject relogin(JSONObject user) throws Exception {
    users.remove(user.optString("loginString"));
    user.put("loginString", UUID.randomUUID().toString().replace("-", ""));
    users.put(user.optString("loginString"), user);
    JSONObject reply = reply(true, "Logged in");
    reply.put("loginString", user.optString("loginString"));
    JSONObject info = new JSONObject();
    for (String key : new String[] {"username", "phone", "loginString"}) info.put(key, user.optString(key));
    reply.put("user", info);
    return reply;
  }

  /** Password login: a new login string for a known username and password. */
  public synchronized JSONObject login(String username, String password) throws Exception {
    JSONObject user = userWith("username", username);
    if (user == null || !user.optString("password").equals(password)) return reply(false, "Wrong username or password");
    return relogin(user);
  }

  /** Changes the password of LoginStr, only with the right old one. */
  public synchronized JSONObject passwordEdit(String loginStr, String oldPassword, String newPassword) throws Exception {
    JSONObject user = users.get(loginStr);
    if (user == null) return reply(false, "Not logged in");
    if (!user.optString("password").equals(oldPassword)) return reply(false, "The old password is wrong");
    if (newPassword.isEmpty()) return reply(false, "Enter a new password");
    user.put("password", newPassword);
    return reply(true, "Password changed");
  }

  /** Changes the username of LoginStr, with its password; a taken name is refused. */
  public synchronized JSONObject usernameEdit(String loginStr, String newName, String password) throws Exception {
    JSONObject user = users.get(loginStr);
    if (user == null) return reply(false, "Not logged in");
    if (!user.optString("password").equals(password)) return reply(false, "The password is wrong");
    if (newName.isEmpty() || userWith("username", newName) != null) return reply(false, "That username is taken");
    user.put("username", newName);
    return reply(true, "Username changed");
  }

  /** Per phone, the last SMS code sent to it (the gateway can't be had: tests read it here). */
  public final Map<String, String> smsCodes = Collections.synchronizedMap(new HashMap<>());

  /** "Sends" a 6-digit code to an 11-digit phone. */
  public synchronized JSONObject sendPhoneCode(String phone) throws Exception {
    if (!phone.matches("\\d{11}")) return reply(false, "Invalid mobile number");
    smsCodes.put(phone, String.valueOf(100000 + random.nextInt(900000)));
    return reply(true, "Code sent");
  }

  /** Logs in the user of phone (a new one on its first login) with the code sent to it. */
  public synchronized JSONObject loginByPhone(String phone, String code) throws Exception {
    if (code.isEmpty() || !code.equals(smsCodes.get(phone))) return reply(false, "Wrong verification code");
    smsCodes.remove(phone);
    JSONObject user = userWith("phone", phone);
    if (user == null) {
      user = new JSONObject().put("username", "m" + phone).put("password", String.valueOf(100000 + random.nextInt(900000))).put("phone", phone);
    }
    return relogin(user);
  }

  /** A user's page (hpUid, else the caller's own): name and intro. */
  public synchronized JSONObject homePageOf(Map<String, String> params) throws Exception {
    JSONObject user = users.get(params.getOrDefault("LoginStr", "")), reply = reply(true, "OK");
    String uid = params.getOrDefault("hpUid", "");
    reply.put("name", !uid.isEmpty() ? "User " + uid : user != null ? user.optString("username") : "Guest");
    reply.put("intro", data.getJSONObject("homePage").optString("intro"));
    return reply;
  }

  /** The app's version (SoftVer) and, when the seeded one is newer, what the new one brings. */
  public synchronized JSONObject versionInfo(String softVer) throws Exception {
    JSONObject reply = reply(true, "OK"), latest = data.optJSONObject("update");
    reply.put("version", softVer);
    if (latest != null && compareVersions(latest.optString("latestVersion"), softVer) > 0) reply.put("versionInfo", "New: " + latest.optString("latestVersion"));
    return reply;
  }

  /** The caller's conversations, made on first use: 25 peers, the first with 120 unread and 25 messages (the newest sharing the seed's shop item 1). */
  JSONArray conversationsOf(String loginStr) throws Exception {
    JSONObject user = users.get(loginStr);
    if (user == null) return new JSONArray();
    if (!user.has("conversations")) {
      JSONArray list = new JSONArray();
      for (int i = 1; i <= 25; i++) {
        JSONArray msgs = new JSONArray();
        for (int m = i == 1 ? 25 : 1; m >= 1; m--) {
          // newest first: a new hour every 3 messages, 5 minutes apart within it
          String time = String.format("2024-05-%02d %02d:%02d", 1 + m / 24, (m / 3) % 24, (m % 3) * 5);
          msgs.put(new JSONObject().put("id", i * 100 + m).put("mine", m % 2 == 0).put("text", "Message " + m).put("time", time)
              .put("avatar", "/img/profile_32x32.png").put("uid", m % 2 == 0 ? 1 : 1000 + i).put("shareId", m == 25 ? 1 : 0));
        }
        list.put(new JSONObject().put("id", i).put("title", "Shop " + i).put("avatar", "/img/profile_32x32.png")
            .put("time", msgs.getJSONObject(0).getString("time")).put("text", msgs.getJSONObject(0).getString("text"))
            .put("unread", i == 1 ? 120 : i == 2 ? 3 : 0).put("messages", msgs));
      }
      user.put("conversations", list);
    }
    return user.getJSONArray("conversations");
  }

  /** A page of the caller's conversations (20 a page). */
  public synchronized JSONObject lastMessages(Map<String, String> params) throws Exception {
    JSONArray rows = new JSONArray(), all = conversationsOf(params.getOrDefault("LoginStr", ""));
    for (int i = 0; i < all.length(); i++) {
      JSONObject row = new JSONObject(all.getJSONObject(i).toString());
      row.remove("messages");
      rows.put(row);
    }
    JSONObject reply = reply(true, "OK");
    page(reply, "rows", rows, params, 20);
    return reply;
  }

  /** A page of conversation ID's messages, newest first (10 a page), with the items they share; reading marks it read. */
  public synchronized JSONObject messages(Map<String, String> params) throws Exception {
    JSONArray all = conversationsOf(params.getOrDefault("LoginStr", ""));
    for (int i = 0; i < all.length(); i++) {
      JSONObject conversation = all.getJSONObject(i);
      if (conversation.getLong("id") != parseLong(params.get("ID"))) continue;
      conversation.put("unread", 0);
      JSONObject reply = reply(true, "OK");
      page(reply, "rows", conversation.getJSONArray("messages"), params, 10);
      reply.put("currentPage", Math.max(1, parseLong(params.get("CurrentPage"))));
      JSONArray rows = reply.getJSONArray("rows"), shared = new JSONArray();
      for (int m = 0; m < rows.length(); m++) {
        // the seed's shop item that a message of this page shares, if the seed has it
        JSONObject item = find("items", rows.getJSONObject(m).optLong("shareId"));
        if (item == null) continue;
        JSONArray pictures = item.optJSONArray("pictures");
        shared.put(new JSONObject().put("id", item.getLong("id")).put("title", item.optString("name")).put("price", item.optString("price"))
            .put("image", pictures == null || pictures.length() == 0 ? "" : pictures.getJSONObject(0).optString("url")));
      }
      reply.put("shareItems", shared);
      absolutize(reply);
      return reply;
    }
    return reply(false, "No such conversation");
  }

  public synchronized String homePage() throws Exception {
    JSONObject config = data.optJSONObject("config");
    if (config == null) config = new JSONObject();
    StringBuilder html = new StringBuilder("<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>Home</title></head>\n<body><h1>Home</h1>\n");
    JSONArray actions = config.optJSONArray("actions");
    for (int i = 0; actions != null && i < actions.length(); i++)
      html.append("<p><a href=\"action:").append(i).append("\">").append(escape(actions.getJSONObject(i).optString("name"))).append("</a></p>\n");
    JSONArray groups = config.optJSONArray("groups");
    for (int i = 0; groups != null && i < groups.length(); i++) {
      JSONObject group = groups.getJSONObject(i);
      JSONArray items = group.optJSONArray("items");
      String first = items != null && items.length() > 0 ? items.getJSONObject(0).optString("name") : "Group " + group.optInt("id");
      html.append("<p><a href=\"actiongroup:").append(group.optInt("id")).append("\">").append(escape(first)).append("</a></p>\n");
    }
    return html.append("</body></html>\n").toString();
  }

  static String escape(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }

  /** A solid W x H PNG (each clamped to 1..1024) whose color comes from the key's hashCode. */
  public static byte[] png(String key, int width, int height) throws IOException {
    int w = Math.max(1, Math.min(1024, width)), h = Math.max(1, Math.min(1024, height));
    BufferedImage image = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
    int rgb = Color.getHSBColor((key.hashCode() & 0xff) / 255f, 0.6f, 0.85f).getRGB();
    for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) image.setRGB(x, y, rgb);
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "png", out);
    return out.toByteArray();
  }

  static void sendJson(HttpExchange ex, int code, JSONObject body) throws IOException {
    send(ex, code, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
  }

  static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
    ex.getResponseHeaders().set("Content-Type", type);
    boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
    ex.sendResponseHeaders(code, head ? -1 : body.length);
    if (!head) ex.getResponseBody().write(body);
  }
}
