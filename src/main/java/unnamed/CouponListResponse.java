package unnamed;

import java.util.ArrayList;

/** A reply of My coupons' list: status, the user's coupons, the transfers offered (otherCoupons) and the paging (null when absent). */
public class CouponListResponse {
    public ResponseStatus status;
    public ArrayList coupons = new ArrayList();
    public ArrayList otherCoupons = new ArrayList();
    public Page page;

    public CouponListResponse(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        for (ReplyNode coupon : node.getList("coupons")) {
            coupons.add(new CouponInfo(coupon));
        }
        for (ReplyNode coupon : node.getList("otherCoupons")) {
            otherCoupons.add(new CouponInfo(coupon));
        }
        if (node.getNode("page").getInt("pageCount") > 0) {
            page = new Page();
            page.currentPage = node.getNode("page").getInt("currentPage");
            page.pageCount = node.getNode("page").getInt("pageCount");
        }
    }

    /** The page shown and the number of pages. */
    public static class Page {
        public int currentPage;
        public int pageCount;
    }
}
