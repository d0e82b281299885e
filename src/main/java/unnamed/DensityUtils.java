package unnamed;

import android.content.Context;
import android.content.Intent;

import cn.zhui.client3213690.LoginActivity;
import cn.zhui.client3213690.MyApplication;

import java.security.MessageDigest;

/**
 * Small helpers on screen sizes and keys.
 */
public final class DensityUtils {
    private DensityUtils() {
    }

    /** Density-independent pixels in this screen's pixels. */
    public static int dipToPx(Context context, float dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Whether a user is logged in; if not, the login screen opens. */
    public static boolean checkLogin(Context context) {
        if (!MyApplication.isLoggedIn) {
            context.startActivity(new Intent(context, LoginActivity.class));
        }
        return MyApplication.isLoggedIn;
    }

    /** A hex MD5 of the text: a file name that stands for a URL. */
    public static String hash(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return String.valueOf(text.hashCode());
        }
    }

    /** The drawable of that name in the app, or 0 when it has none. */
    public static int getDrawableId(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }
}
