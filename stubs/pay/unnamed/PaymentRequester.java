// Stand-in for the payment SDK's pay call (a billing service that can't be had here): it answers unpaid (6001) unless a test sets paid.
package unnamed;

import android.app.Activity;
import android.os.Handler;

public class PaymentRequester {
    /** Set by a test only: the payment service answers paid (9000). */
    public static boolean paid;

    /** Posts message what to handler: "resultStatus={code};memo={..};result={orderInfo}"; true: the payment started. */
    public boolean pay(String orderInfo, Handler handler, int what, Activity activity) {
        handler.sendMessage(handler.obtainMessage(what, "resultStatus={" + (paid ? "9000};memo={}" : "6001};memo={cancelled}") + ";result={" + orderInfo + "}"));
        return true;
    }
}
