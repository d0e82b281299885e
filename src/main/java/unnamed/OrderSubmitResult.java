/*
 * Reads both the buy-now confirm page and the submit reply from one reply node. Fields that a
 * given reply lacks come out as empty strings, zero, false or empty lists under ReplyNode's
 * defaults. Every nested object is still built.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The buy-now confirm page (item, receiver, coupons, full discount, postage, sellers) and the
 * submit reply (needPay, tradeId, payTypes).
 */
public class OrderSubmitResult implements Serializable {
    private static final long serialVersionUID = 1L;
    public ResponseStatus status;
    public BuyItem item;
    public boolean hasReceivers;
    public ReceiverInfo receiver;
    public ArrayList<CouponInfo> coupons = new ArrayList<CouponInfo>();
    public PriceText discount, postage;
    public String orderIdentity, deliver;
    public ArrayList<SellerInfo> sellers = new ArrayList<SellerInfo>();
    public boolean needPay;
    public long tradeId;
    public ArrayList<ActionItem> payTypes;

    public OrderSubmitResult(ReplyNode node) {
        status = new ResponseStatus(node.getNode("StatusInfo"));
        item = new BuyItem(node.getNode("item"));
        hasReceivers = node.getBoolean("hasReceivers");
        // A receiver id of 0, which is also what a missing receiver node reads as, leaves receiver
        // null rather than building an empty ReceiverInfo.
        receiver = node.getNode("receiver").getLong("id") == 0 ? null : new ReceiverInfo(node.getNode("receiver"));
        // Each entry of the coupons array, and below it of the sellers array, becomes its own
        // object in the server's order.
        for (ReplyNode coupon : node.getList("coupons")) {
            coupons.add(new CouponInfo(coupon));
        }
        discount = new PriceText(node.getNode("discount"));
        postage = new PriceText(node.getNode("postage"));
        orderIdentity = node.getString("orderIdentity");
        deliver = node.getString("deliver");
        for (ReplyNode seller : node.getList("sellers")) {
            sellers.add(new SellerInfo(seller));
        }
        needPay = node.getBoolean("needPay");
        // tradeId reads as 0 when the reply carries none, as on the confirm page.
        tradeId = node.getLong("tradeId");
        payTypes = ActionItem.list(node, "payTypes");
    }
}
