// Stand-in for the payment SDK's result check: the result's order info must carry the sign that the order's pay key gives.
package unnamed;

public class PayResultChecker {
    private final String result;

    public PayResultChecker(String result) {
        this.result = result;
    }

    /** 0: the order info in result={..} is signed with key (sign = hex hashCode of info + key); 1: bad signature. */
    public int verify(String key) {
        int start = result.indexOf("result={") + 8, sign = result.indexOf("&sign=\"", start);
        if (start < 8 || sign < 0) {
            return 1;
        }
        return result.startsWith("&sign=\"" + Integer.toHexString((result.substring(start, sign) + key).hashCode()) + "\"", sign) ? 0 : 1;
    }
}
