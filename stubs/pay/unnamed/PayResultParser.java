// Stand-in for the payment SDK's result check under the name the pay list uses: PayResultChecker.
package unnamed;

public class PayResultParser extends PayResultChecker {
    public PayResultParser(String result) {
        super(result);
    }

    /** = verify(key). */
    public int check(String key) {
        return verify(key);
    }
}
