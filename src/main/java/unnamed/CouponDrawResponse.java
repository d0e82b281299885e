package unnamed;

/** The reply to a redeemed code: status and the coupon it gave. */
public class CouponDrawResponse {
    public ResponseStatus status;
    public CouponInfo coupon;

    public CouponDrawResponse(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        coupon = new CouponInfo(node.getNode("coupon"));
    }
}
