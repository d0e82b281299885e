/*
 * Fetches URLs with HttpURLConnection and parses the body as UTF-8 JSON into a ReplyNode, or
 * decodes it as a bitmap. When asked, request keeps reply texts in a shared map keyed by URL and
 * serves them until they expire. Connection failures are rethrown with the app's connection
 * message.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.zhui.client3213690.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.json.JSONObject;

/**
 * The app's one GET to its server: the reply is parsed into a ReplyNode; replies may be kept for
 * cacheSecs seconds.
 */
public final class HttpClient {
    /**
     * Each value holds the expiry time in milliseconds and then the reply text; entries are only
     * overwritten, never removed.
     */
    private static final HashMap<String, Object[]> cache = new HashMap<String, Object[]>();

    private HttpClient() {
    }

    public static ReplyNode request(Context context, String url, int cacheSecs, boolean useCache, boolean passport) throws Exception {
        String text = null;
        synchronized (cache) {
            Object[] kept = cache.get(url);
            // A kept reply counts only while its expiry is still in the future.
            if (useCache && kept != null && (Long) kept[0] > System.currentTimeMillis()) {
                text = (String) kept[1];
            }
        }
        if (text == null) {
            Logger.debug("ZhuiDebug", "request:" + url);
            // The fetch runs outside the lock, so two callers that miss the same URL may both
            // fetch it, and the last put wins.
            text = new String(read(context, url), "UTF-8");
            if (useCache && cacheSecs > 0) {
                synchronized (cache) {
                    // E.g. cacheSecs 60 at time 1,000,000 ms keeps the text until 1,060,000; the
                    // long multiply avoids int overflow.
                    cache.put(url, new Object[] {System.currentTimeMillis() + cacheSecs * 1000L, text});
                }
            }
        }
        return new ReplyNode(new JSONObject(text));
    }

    public static Bitmap getBitmap(Context context, String url) throws Exception {
        byte[] data = read(context, url);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    // an unreachable server reads as the app's own connection message
    private static byte[] read(Context context, String url) throws IOException {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // Codes of 400 and above read the error body; with no error stream the loop reads
            // nothing and the body is empty.
            InputStream in = connection.getResponseCode() >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; in != null && (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            connection.disconnect();
            return out.toByteArray();
        } catch (IOException e) {
            throw new IOException(context.getString(R.string.connect_fail_toast), e);
        }
    }
}
