// Stand-in for the payment SDK's plug-in helper (a billing service that can't be had here): the plug-in is never installed.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class PaymentHelper {
    /** Starts the plug-in's payment of merParams: 0 started; here always -1, the plug-in is missing. */
    public static int startPay(Activity activity, String spId, String sysProvider, String merParams, String mode) {
        return -1;
    }

    /** The SDK installs its bundled plug-in; the stand-in has none and opens the plug-in's store page. */
    public static void installPlugin(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.unionpay.uppay")));
    }
}
