package unnamed;

import android.content.Context;
import android.provider.Settings;

import cn.zhui.client3213690.R;

import java.net.URLEncoder;

/**
 * Where the server is and what every request carries: device and app ids, the app's version, the
 * login string and the location.
 */
public final class ServerConfig {
    /** The server's address; empty means the app's setting (R.string.server_url). */
    public static String serverUrl = "";
    public static String extension = "json";
    public static String loginString = "";
    public static String location = "";

    private ServerConfig() {
    }

    /** The base URL for a host; "" is the app's own server. */
    public static String getServerUrl(Context context, String host) {
        if (host != null && !host.equals("")) {
            return host.startsWith("http") ? host : "http://" + host;
        }
        return serverUrl.equals("") ? context.getString(R.string.server_url) : serverUrl;
    }

    /** Device and app parameters, for requests made before a login exists. */
    public static String getDeviceParams(Context context) {
        String devId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return "&DevID=" + encode(devId) + "&SoftID=" + encode(context.getPackageName()) + "&SoftVer=" + encode(context.getString(R.string.version_name)) + "&Location=" + encode(location);
    }

    /** The device parameters and the login string: appended to every request. */
    public static String getCommonParams(Context context) {
        return getDeviceParams(context) + "&LoginStr=" + encode(loginString);
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8");
        } catch (Exception e) {
            return "";
        }
    }
}
