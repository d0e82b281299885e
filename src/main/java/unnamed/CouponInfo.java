package unnamed;

import java.io.Serializable;

/** A coupon: id, type (0 none, 1 spend condition save discount, 2 a gift, 3 flat), its amounts, and whether it is chosen; in My coupons also name, value, amount, note, validity, action and the transfer (orderId, its logId, 0 none). */
public class CouponInfo implements Serializable {
    private static final long serialVersionUID = 1L;
    public int id;
    public int type;
    public PriceText condition;
    public PriceText discount;
    public boolean selected;
    public String name;
    public PriceText value;
    public String amount;
    public String amountUnit;
    public String note;
    public boolean hasValidPeriod;
    public String startDate;
    public String endDate;
    public int orderId;
    public ActionItem action;

    public CouponInfo(ReplyNode node) {
        id = node.getInt("id");
        type = node.getInt("type");
        condition = new PriceText(node.getNode("condition"));
        discount = new PriceText(node.getNode("discount"));
        selected = node.getBoolean("selected");
        name = node.getString("name");
        value = new PriceText(node.getNode("value"));
        amount = node.getString("amount");
        amountUnit = node.getString("amountUnit");
        note = node.getString("note");
        hasValidPeriod = node.getBoolean("hasValidPeriod");
        startDate = node.getString("startDate");
        endDate = node.getString("endDate");
        orderId = node.getInt("orderId");
        action = node.getNode("action").getInt("actionType") == 0 ? null : new ActionItem(node.getNode("action"));
    }
}
